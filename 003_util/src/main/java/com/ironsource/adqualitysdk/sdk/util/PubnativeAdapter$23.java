package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

final class PubnativeAdapter$23 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$23(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a Companion at index 0; a null element casts fine and is passed on.
        return PubnativeAdapter.access$2700((Companion)params.get(0));
    }
}
