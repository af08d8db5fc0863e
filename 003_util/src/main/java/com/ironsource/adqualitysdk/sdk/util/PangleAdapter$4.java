package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class PangleAdapter$4 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$4(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // A null at index 0 passes the cast unchanged; an element of another type throws
        // ClassCastException.
        return PangleAdapter.access$400((PAGRewardItem)list.get(0));
    }
}
