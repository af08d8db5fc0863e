// Stand-in for net.pubnative.lite.sdk.models.Ad, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.models;

public class Ad {
    public String getZoneId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getImpressionId() {
        return null;
    }

    public String getAdSourceName() {
        return null;
    }

    public Object getAsset(String name) {
        return null;
    }

    public Object getMeta(String name) {
        return null;
    }

    public Object getExtension(String name) {
        return null;
    }

    public Object getData(String name) {
        return null;
    }
}
