// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static Object getAdManager() {
        return null;
    }
}
