package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class PubnativeAdapter$17 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$17(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be VideoClicks or null; anything else fails the cast before forwarding.
        return PubnativeAdapter.access$2500((VideoClicks)params.get(0));
    }
}
