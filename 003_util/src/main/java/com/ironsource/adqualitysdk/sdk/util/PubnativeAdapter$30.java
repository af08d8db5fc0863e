package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

final class PubnativeAdapter$30 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$30(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a MediaFile at index 0; a null element casts fine and is passed on.
        return PubnativeAdapter.access$3100((MediaFile)params.get(0));
    }
}
