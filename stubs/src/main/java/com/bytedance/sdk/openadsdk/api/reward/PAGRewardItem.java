// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    public String getRewardName() {
        return null;
    }

    public int getRewardAmount() {
        return 0;
    }
}
