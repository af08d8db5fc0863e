package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by FairBidProbe; the code base gives it no functions of its own.
 */
public final class BoolResult extends Adapter {

    public BoolResult(String str) {
        super(str);
    }
}
