/*
 * Hands back whatever PangleAdapter.getRewardName gives for the PAGRewardItem at index 0;
 * PangleRewardAmountInvoker takes the same argument type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class PangleRewardNameInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleRewardNameInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        return PangleAdapter.getRewardName((PAGRewardItem)list.get(0));
    }
}
