package com.ironsource.adqualitysdk.sdk.util;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under jp.maio.sdk.android; its function is MaioSetListenerInvoker.
 */
public final class MaioAdapter extends Adapter {

    public MaioAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function name is a hidden string, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new MaioSetListenerInvoker(this));
        return map;
    }

    static void setListener(MaioAdsListenerInterface listener) {
        MaioAds.setListener(listener);
    }
}
