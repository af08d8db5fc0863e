// Stand-in for com.unity3d.ads.UnityAdsLoadOptions, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    public String getObjectId() {
        return null;
    }
}
