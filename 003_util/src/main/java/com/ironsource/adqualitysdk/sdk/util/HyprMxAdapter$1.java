package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class HyprMxAdapter$1 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$1(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a String or null; other types throw ClassCastException.
        return HyprMxAdapter.access$300((String)list.get(0));
    }
}
