package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by AdsSdkAdapter; the code base gives it no functions of its own.
 */
public final class MobileAdsInfo extends Adapter {

    public MobileAdsInfo(String sdkVersion) {
        super(sdkVersion);
    }

    /**
     * The bridge AdsSdkAdapter builds instead when the SDK is probed by class literal.
     */
    public static final class Instrumented extends Adapter {

        public Instrumented(String sdkVersion) {
            super(sdkVersion);
        }
    }
}
