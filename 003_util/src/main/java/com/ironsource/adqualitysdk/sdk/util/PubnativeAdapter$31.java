package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class PubnativeAdapter$31 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$31(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be CreativeParams or null; any other type throws ClassCastException before
        // forwarding.
        return PubnativeAdapter.access$3700((CreativeParams)params.get(0));
    }
}
