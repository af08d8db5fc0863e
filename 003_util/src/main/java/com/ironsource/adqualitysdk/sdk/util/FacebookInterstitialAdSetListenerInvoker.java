/*
 * Bridge function that sets a listener on an interstitial ad through FacebookAdapter.setListener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

final class FacebookInterstitialAdSetListenerInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookInterstitialAdSetListenerInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Neither the adapter field nor the callback is read; only indexes 0 and 1 of the list are
     * used.
     */
    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Expects the InterstitialAd first and its InterstitialAdListener second; this invoker
        // always returns null.
        FacebookAdapter.setListener((InterstitialAd)list.get(0), (InterstitialAdListener)list.get(1));
        return null;
    }
}
