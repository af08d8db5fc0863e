package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by SmaatoSdkInfo; the code base gives it no functions of its own.
 */
public final class SmaatoAdapter extends Adapter {

    public SmaatoAdapter(String str) {
        super(str);
    }
}
