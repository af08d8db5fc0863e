// Stand-in for com.inmobi.media.ads.network.common.model.AdSet, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.inmobi.media.ads.network.common.model;

import java.util.LinkedList;

public class AdSet {
    public boolean isRewarded() {
        return false;
    }

    public LinkedList getAds() {
        return null;
    }
}
