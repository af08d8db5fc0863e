package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

final class PubnativeAdapter$21 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$21(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects an InLine at index 0; an empty params list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$2900((InLine)params.get(0));
    }
}
