/*
 * Lets a bridge caller set the event listener of an interstitial ad: invoke casts its two
 * arguments and passes them to the matching static setListener overload in YandexAdapterConfig.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.List;

/**
 * One instance is built per createHandlers call, holding that adapter.
 */
final class YandexInterstitialAdSetListenerInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexInterstitialAdSetListenerInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Expects an InterstitialAd, then an InterstitialAdEventListener; the casts select this
        // setListener overload, returning null.
        YandexAdapterConfig.setListener((InterstitialAd) args.get(0), (InterstitialAdEventListener)args.get(1));
        // The callback is never used; the call completes before invoke returns.
        return null;
    }
}
