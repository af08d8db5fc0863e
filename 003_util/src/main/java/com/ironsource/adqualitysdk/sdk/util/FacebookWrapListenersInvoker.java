package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;
import java.util.WeakHashMap;

final class FacebookWrapListenersInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookWrapListenersInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // The only invoker here that forwards its adapter and callback; index 0 must be a
        // WeakHashMap.
        return FacebookAdapter.wrapListeners(this.adapter, (WeakHashMap)list.get(0), callback);
    }
}
