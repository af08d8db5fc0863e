// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    public static class ADListenerAdapter {
    }

    public int getRewardAdType() {
        return 0;
    }

    public Map<String, String> getExts() {
        return null;
    }
}
