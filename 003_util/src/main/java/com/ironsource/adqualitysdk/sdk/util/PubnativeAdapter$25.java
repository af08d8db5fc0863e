package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

final class PubnativeAdapter$25 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$25(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be a VastAdSource or null; other types throw ClassCastException before
        // forwarding.
        return PubnativeAdapter.access$3000((VastAdSource)params.get(0));
    }
}
