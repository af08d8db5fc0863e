// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.Creative, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package net.pubnative.lite.sdk.vpaid.models.vast;

public class Creative {
    public String getId() {
        return null;
    }
}
