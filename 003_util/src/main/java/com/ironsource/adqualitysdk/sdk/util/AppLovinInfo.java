package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by AppLovinAdapter; the code base gives it no functions of its own.
 */
public final class AppLovinInfo extends Adapter {

    public AppLovinInfo(String str) {
        super(str);
    }
}
