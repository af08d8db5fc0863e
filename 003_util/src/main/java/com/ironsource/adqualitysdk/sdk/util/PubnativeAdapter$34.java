package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$34 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$34(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Only params.get(0) is read, cast to Ad; further elements are ignored.
        return PubnativeAdapter.access$300((Ad)params.get(0));
    }
}
