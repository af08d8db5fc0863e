package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleAdapter$2 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$2(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Only index 0 is read, and it must be a TTAdConfig; extra elements are ignored.
        return PangleAdapter.access$100((TTAdConfig)list.get(0));
    }
}
