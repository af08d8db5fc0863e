package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;
import java.util.WeakHashMap;

final class FacebookAdapter$6 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$6(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // The only invoker here that forwards its adapter and commandArgs; index 0 must be a
        // WeakHashMap.
        return FacebookAdapter.access$800(this.adapter, (WeakHashMap)list.get(0), commandArgs);
    }
}
