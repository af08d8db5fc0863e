package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by DecodedNameBase.AlternateApiClientInfo; the code base gives it no functions of its own.
 */
public final class ByteClientConfig extends Adapter {

    public ByteClientConfig(String str) {
        super(str);
    }
}
