package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by VungleProbe.AlternateApiClientInfo; the code base gives it no functions of its own.
 */
public final class VungleAdsAdapter extends Adapter {

    public VungleAdsAdapter(String str) {
        super(str);
    }
}
