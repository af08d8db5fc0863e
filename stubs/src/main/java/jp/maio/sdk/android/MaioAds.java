// Stand-in for jp.maio.sdk.android.MaioAds, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package jp.maio.sdk.android;

public class MaioAds {
    public static void setListener(MaioAdsListenerInterface listener) {
    }
}
