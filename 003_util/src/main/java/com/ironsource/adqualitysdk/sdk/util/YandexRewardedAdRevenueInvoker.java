/*
 * Bridge invoker that casts the first call argument to a Yandex RewardedAd and returns the revenue
 * YandexAdapterConfig.getRevenue reads from it; an argument of another type throws
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.List;

final class YandexRewardedAdRevenueInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexRewardedAdRevenueInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getRevenue((RewardedAd) args.get(0));
    }
}
