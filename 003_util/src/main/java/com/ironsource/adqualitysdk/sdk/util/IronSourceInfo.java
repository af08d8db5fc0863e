package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by IronSourceAdapter2; the code base gives it no functions of its own.
 */
public final class IronSourceInfo extends Adapter {

    public IronSourceInfo(String str) {
        super(str);
    }
}
