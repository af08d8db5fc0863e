package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$33 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$33(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be an Ad or null; other types throw ClassCastException here.
        return PubnativeAdapter.access$500((Ad)params.get(0));
    }
}
