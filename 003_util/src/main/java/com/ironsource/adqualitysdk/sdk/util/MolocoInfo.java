package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by MolocoAdapter; the code base gives it no functions of its own.
 */
public final class MolocoInfo extends Adapter {

    public MolocoInfo(String sdkVersion) {
        super(sdkVersion);
    }
}
