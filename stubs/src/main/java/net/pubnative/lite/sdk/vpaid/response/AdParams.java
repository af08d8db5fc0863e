// Stand-in for net.pubnative.lite.sdk.vpaid.response.AdParams, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.vpaid.response;

public class AdParams {
    public String getAdTitle() {
        return null;
    }

    public String getDuration() {
        return null;
    }

    public String getSkipTime() {
        return null;
    }

    public String getImpressions() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }

    public String getEndCardUrl() {
        return null;
    }

    public String getAdTagUri() {
        return null;
    }
}
