/*
 * Casts the first parameter to AdParams and returns whatever the static
 * PubnativeAdapter.getSkipTime computes for it, unchanged, and throws ClassCastException for
 * another type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeSkipTimeInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeSkipTimeInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getSkipTime((AdParams)params.get(0));
    }
}
