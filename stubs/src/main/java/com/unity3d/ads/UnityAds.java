// Stand-in for com.unity3d.ads.UnityAds, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.ads;

public class UnityAds {
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static void setListener(IUnityAdsListener listener) {
    }
}
