// Stand-in for com.facebook.ads.internal.adapters.AdAdapter, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.facebook.ads.internal.adapters;

public class AdAdapter {
    public String getPlacementId() {
        return null;
    }
}
