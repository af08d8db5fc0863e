// Stand-in for com.yandex.mobile.ads.rewarded.Reward, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    public String getType() {
        return null;
    }

    public int getAmount() {
        return 0;
    }
}
