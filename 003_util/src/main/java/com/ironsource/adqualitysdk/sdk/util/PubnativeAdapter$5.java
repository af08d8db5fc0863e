package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$5 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$5(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Params must be an Ad then a String; swapping them throws ClassCastException.
        return PubnativeAdapter.access$1000((Ad)params.get(0), (String)params.get(1));
    }
}
