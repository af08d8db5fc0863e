// Stand-in for com.inmobi.media.ads.network.common.model.Ad, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.inmobi.media.ads.network.common.model;

import java.util.Map;

public class Ad {
    public ContextData getContextData() {
        return null;
    }

    public Map getRewards() {
        return null;
    }

    public String getWebVast() {
        return null;
    }

    public Object getCreativeId() {
        return null;
    }
}
