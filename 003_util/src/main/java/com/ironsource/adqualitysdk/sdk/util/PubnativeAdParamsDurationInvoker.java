/*
 * Hands back whatever PubnativeAdapter.getDuration gives for the AdParams at params index 0; only
 * that first element is read.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdParamsDurationInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdParamsDurationInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getDuration((AdParams)params.get(0));
    }
}
