package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeAdapter$10 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$10(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Params must be an AdData then a String, in that order, else ClassCastException.
        return PubnativeAdapter.access$1400((AdData)params.get(0), (String)params.get(1));
    }
}
