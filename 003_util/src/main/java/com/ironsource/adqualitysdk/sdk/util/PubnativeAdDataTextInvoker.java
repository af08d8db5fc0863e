/*
 * Hands back whatever PubnativeAdapter.getText gives for the AdData at params index 0; a different
 * type there throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeAdDataTextInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdDataTextInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getText((AdData)params.get(0));
    }
}
