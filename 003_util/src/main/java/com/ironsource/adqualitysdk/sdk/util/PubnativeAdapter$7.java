package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class PubnativeAdapter$7 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$7(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Unlike the others, forwards this adapter and the callback; params must hold one
        // VideoAdListener.
        return PubnativeAdapter.access$1500(this.adapter, (VideoAdListener)params.get(0), callback);
    }
}
