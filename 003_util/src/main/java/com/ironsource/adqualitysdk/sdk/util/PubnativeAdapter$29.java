package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class PubnativeAdapter$29 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$29(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a Wrapper at index 0; an empty params list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$3400((Wrapper)params.get(0));
    }
}
