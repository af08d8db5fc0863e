package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

final class PubnativeAdapter$22 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$22(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be a Creative or null; any other type fails the cast.
        return PubnativeAdapter.access$2800((Creative)params.get(0));
    }
}
