package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

final class FacebookAdapter$8 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$8(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Expects the InterstitialAd first and its InterstitialAdListener second; this invoker
        // always returns null.
        FacebookAdapter.access$500((InterstitialAd)list.get(0), (InterstitialAdListener)list.get(1));
        return null;
    }
}
