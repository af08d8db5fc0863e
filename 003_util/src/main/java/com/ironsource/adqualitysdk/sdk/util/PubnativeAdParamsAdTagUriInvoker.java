/*
 * Hands back whatever PubnativeAdapter.getAdTagUri gives for an AdParams; the duration and click
 * URL invokers take the same argument type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdParamsAdTagUriInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdParamsAdTagUriInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getAdTagUri((AdParams)params.get(0));
    }
}
