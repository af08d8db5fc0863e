/*
 * Unwraps the first call argument as a HyprMX Ad and returns its id through HyprMxAdapter.getId.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.List;

final class HyprMxAdIdInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdIdInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The callback is not used; the id goes back to the caller as the return value.
     */
    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be the Ad from com.hyprmx.android.sdk.api.data, or null.
        return HyprMxAdapter.getId((Ad)list.get(0));
    }
}
