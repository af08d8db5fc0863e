/*
 * Hands back whatever PangleAdapter.getRewardAmount gives for a PAGRewardItem, as a plain Object
 * for the bridge caller.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class PangleRewardAmountInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleRewardAmountInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // An empty list throws IndexOutOfBoundsException here; a different type at index 0 throws
        // ClassCastException.
        return PangleAdapter.getRewardAmount((PAGRewardItem)list.get(0));
    }
}
