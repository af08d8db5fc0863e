// Stand-in for com.hyprmx.android.sdk.api.data.OfferCacheEntity, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public String getId() {
        return null;
    }
}
