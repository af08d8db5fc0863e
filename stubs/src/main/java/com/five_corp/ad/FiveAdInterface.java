// Stand-in for com.five_corp.ad.FiveAdInterface, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();

    Object getCreativeType();

    Object getState();

    String getAdTitle();

    String getAdvertiserName();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
