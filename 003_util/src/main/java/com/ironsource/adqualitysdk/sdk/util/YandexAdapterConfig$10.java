package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.List;

final class YandexAdapterConfig$10 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$10(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a Reward or null; the getAmount result is returned unchanged.
        return YandexAdapterConfig.getAmount((Reward) args.get(0));
    }
}
