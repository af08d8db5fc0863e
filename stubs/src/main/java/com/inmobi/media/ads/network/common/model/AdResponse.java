// Stand-in for com.inmobi.media.ads.network.common.model.AdResponse, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.inmobi.media.ads.network.common.model;

import java.util.List;

public class AdResponse {
    public Object getPlacementId() {
        return null;
    }

    public List getAdSets() {
        return null;
    }
}
