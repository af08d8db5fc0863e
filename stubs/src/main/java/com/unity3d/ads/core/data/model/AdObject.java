// Stand-in for com.unity3d.ads.core.data.model.AdObject, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.ads.core.data.model;

public class AdObject {
    public String getPlacementId() {
        return null;
    }

    public Object getUniqueCreativeId() {
        return null;
    }

    public Object getErrorResult() {
        return null;
    }

    public Object getAdInfo() {
        return null;
    }
}
