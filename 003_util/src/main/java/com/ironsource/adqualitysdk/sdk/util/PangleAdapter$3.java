package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleAdapter$3 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$3(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Takes the same TTAdConfig argument as PangleAdapter$2, but delegates to access$000
        // instead.
        return PangleAdapter.access$000((TTAdConfig)list.get(0));
    }
}
