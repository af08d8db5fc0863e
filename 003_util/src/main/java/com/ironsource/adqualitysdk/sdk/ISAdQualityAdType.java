package com.ironsource.adqualitysdk.sdk;

/**
 * Ad types as ints from Unity and from the server's ad data. Any other int maps to UNKNOWN.
 */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    INTERSTITIAL(1),
    VIDEO(2),
    REWARDED_VIDEO(3),
    REWARDED(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType adType : values()) {
            if (adType.value == value) {
                return adType;
            }
        }
        return UNKNOWN;
    }
}
