/*
 * Adapter invoker returning YandexAdapterConfig.getRevenue for the first argument cast to
 * InterstitialAd; the cast selects this overload, so the argument must be that type or null.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.List;

final class YandexInterstitialAdRevenueInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexInterstitialAdRevenueInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getRevenue((InterstitialAd) args.get(0));
    }
}
