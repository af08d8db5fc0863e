package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by IronSourceMediationAdapter; the code base gives it no functions of its own.
 */
public final class IronSourceInfo extends Adapter {

    public IronSourceInfo(String sdkVersion) {
        super(sdkVersion);
    }
}
