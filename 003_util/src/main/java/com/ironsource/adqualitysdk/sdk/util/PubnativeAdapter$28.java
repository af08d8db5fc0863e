package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class PubnativeAdapter$28 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$28(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a StaticResource at index 0; extra elements are ignored, wrong types throw
        // ClassCastException.
        return PubnativeAdapter.access$3300((StaticResource)params.get(0));
    }
}
