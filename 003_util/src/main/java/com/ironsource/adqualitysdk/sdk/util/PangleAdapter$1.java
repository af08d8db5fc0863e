package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class PangleAdapter$1 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$1(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Ignores both the argument list and commandArgs; the result comes only from access$200.
        return PangleAdapter.access$200();
    }
}
