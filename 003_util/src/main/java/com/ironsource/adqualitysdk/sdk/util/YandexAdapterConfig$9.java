package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.List;

final class YandexAdapterConfig$9 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$9(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The InterstitialAd cast selects this getRevenue overload among the several that exist.
        return YandexAdapterConfig.getRevenue((InterstitialAd) args.get(0));
    }
}
