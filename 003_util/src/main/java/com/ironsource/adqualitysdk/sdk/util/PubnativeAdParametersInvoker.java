/*
 * Hands back whatever PubnativeAdapter.getAdParameters gives for the vpaid CreativeParams at
 * params index 0, unchanged, to the bridge caller.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class PubnativeAdParametersInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdParametersInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getAdParameters((CreativeParams)params.get(0));
    }
}
