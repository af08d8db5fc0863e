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
        // Unlike the others, wraps through this adapter with the callback; params must hold one
        // VideoAdListener.
        return this.adapter.wrapListener((VideoAdListener)params.get(0), callback);
    }
}
