// Stand-in for com.facebook.ads.AdSettings, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.facebook.ads;

public class AdSettings {
    public static boolean isTestMode() {
        return false;
    }

    public static Object getTestAdType() {
        return null;
    }

    public static String getMediationService() {
        return null;
    }
}
