package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$32 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$32(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects an Ad at index 0; an empty params list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$400((Ad)params.get(0));
    }
}
