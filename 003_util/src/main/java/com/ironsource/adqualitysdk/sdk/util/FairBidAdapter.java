package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by FairBidProbe; the code base gives it no functions of its own.
 */
public final class FairBidAdapter extends Adapter {

    public FairBidAdapter(String str) {
        super(str);
    }
}
