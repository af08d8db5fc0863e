package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.List;

final class YandexAdapterConfig$15 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$15(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Expects a RewardedAd, then a RewardedAdEventListener, in that order; returns null
        // afterwards.
        YandexAdapterConfig.setImpressionListener((RewardedAd) args.get(0), (RewardedAdEventListener)args.get(1));
        return null;
    }
}
