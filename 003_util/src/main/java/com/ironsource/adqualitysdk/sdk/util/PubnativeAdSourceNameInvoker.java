/*
 * Hands back whatever PubnativeAdapter.getAdSourceName gives for the Ad at params index 0; the
 * callback is not used.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdSourceNameInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdSourceNameInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getAdSourceName((Ad)params.get(0));
    }
}
