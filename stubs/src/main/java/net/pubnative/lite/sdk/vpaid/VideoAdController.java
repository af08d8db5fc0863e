// Stand-in for net.pubnative.lite.sdk.vpaid.VideoAdController, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.vpaid;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public class VideoAdController {
    public AdParams getAdParams() {
        return null;
    }
}
