// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAd, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.yandex.mobile.ads.rewarded;

public class RewardedAd {
    public void setListener(RewardedAdEventListener listener) {
    }

    public String getRevenue() {
        return null;
    }
}
