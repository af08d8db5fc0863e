package com.ironsource.adqualitysdk.sdk;

/**
 * Init failure causes. The value crosses to Unity as an int, so the Unity side must use the same
 * numbering.
 */
public enum ISAdQualityInitError {
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET(0),
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK(1),
    CONFIG_LOAD_TIMEOUT(2),
    NO_NETWORK_CONNECTION(3);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
