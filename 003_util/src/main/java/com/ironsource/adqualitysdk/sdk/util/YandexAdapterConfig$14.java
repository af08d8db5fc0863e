package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.List;

final class YandexAdapterConfig$14 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$14(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The RewardedAd cast selects this getRevenue overload among the several that exist.
        return YandexAdapterConfig.getRevenue((RewardedAd) args.get(0));
    }
}
