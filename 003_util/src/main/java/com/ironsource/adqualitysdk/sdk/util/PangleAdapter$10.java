package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class PangleAdapter$10 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$10(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Expects a PAGRewardItem at index 0. An empty list throws IndexOutOfBoundsException, and
        // another type throws ClassCastException.
        return PangleAdapter.access$500((PAGRewardItem)list.get(0));
    }
}
