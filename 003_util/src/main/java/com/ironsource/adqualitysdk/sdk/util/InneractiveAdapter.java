package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by InneractiveAdapterInfo; the code base gives it no functions of its own.
 */
public final class InneractiveAdapter extends Adapter {

    public InneractiveAdapter(String sdkVersion) {
        super(sdkVersion);
    }
}
