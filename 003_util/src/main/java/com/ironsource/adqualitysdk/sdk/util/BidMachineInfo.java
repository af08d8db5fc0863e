package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by BidMachineProvider; the code base gives it no functions of its own.
 */
public final class BidMachineInfo extends Adapter {

    public BidMachineInfo(String str) {
        super(str);
    }
}
