package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class PubnativeWrapListenerInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeWrapListenerInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Unlike the others, forwards this adapter and the callback; params must hold one
        // VideoAdListener.
        return PubnativeAdapter.wrapListener(this.adapter, (VideoAdListener)params.get(0), callback);
    }
}
