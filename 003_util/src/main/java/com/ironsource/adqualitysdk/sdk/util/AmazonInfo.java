package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by AmazonAdProvider; the code base gives it no functions of its own.
 */
public final class AmazonInfo extends Adapter {

    public AmazonInfo(String str) {
        super(str);
    }
}
