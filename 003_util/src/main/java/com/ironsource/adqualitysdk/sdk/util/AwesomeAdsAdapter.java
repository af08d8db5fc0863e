package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by AwesomeAdsProvider; the code base gives it no functions of its own.
 */
public final class AwesomeAdsAdapter extends Adapter {

    public AwesomeAdsAdapter(String str) {
        super(str);
    }
}
