package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$40 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$40(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Order matters: index 0 is cast to Ad, index 1 to String.
        return PubnativeAdapter.access$800((Ad)params.get(0), (String)params.get(1));
    }
}
