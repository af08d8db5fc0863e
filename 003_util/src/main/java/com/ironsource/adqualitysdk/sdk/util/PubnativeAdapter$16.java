package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

final class PubnativeAdapter$16 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$16(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a VideoAdController at index 0; an empty params list throws
        // IndexOutOfBoundsException.
        return PubnativeAdapter.access$2400((VideoAdController)params.get(0));
    }
}
