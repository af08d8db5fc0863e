// Stand-in for net.pubnative.lite.sdk.models.AdData, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.models;

public class AdData {
    public String getType() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getURL() {
        return null;
    }

    public String getStringField(String name) {
        return null;
    }
}
