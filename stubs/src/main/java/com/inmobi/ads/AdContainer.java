// Stand-in for com.inmobi.ads.AdContainer, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.inmobi.ads;

public class AdContainer {
    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }

    public static class EventType {
    }

    public Object getDataModel() {
        return null;
    }
}
