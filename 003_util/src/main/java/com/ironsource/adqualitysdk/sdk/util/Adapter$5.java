package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class Adapter$5 implements Adapter.Invoker {
    private Adapter adapter;

    Adapter$5(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        // Only the first element is used. An empty list throws IndexOutOfBoundsException, and a
        // non-String element throws ClassCastException.
        return Adapter.access$200(this.adapter, (String) list.get(0));
    }
}
