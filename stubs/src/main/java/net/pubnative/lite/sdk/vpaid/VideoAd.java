// Stand-in for net.pubnative.lite.sdk.vpaid.VideoAd, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.vpaid;

public class VideoAd {
    public boolean isLoaded() {
        return false;
    }

    public void setListener(VideoAdListener listener) {
    }
}
