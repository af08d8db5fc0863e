// Stand-in for com.unity3d.services.banners.BannerView, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.services.banners;

public class BannerView {
    public interface IListener {
    }

    public void setListener(IListener listener) {
    }

    public String getCreativeId() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }
}
