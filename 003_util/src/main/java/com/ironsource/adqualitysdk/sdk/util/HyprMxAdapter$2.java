package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class HyprMxAdapter$2 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$2(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Reads nothing from the list, so even an empty list is accepted.
        return HyprMxAdapter.access$400();
    }
}
