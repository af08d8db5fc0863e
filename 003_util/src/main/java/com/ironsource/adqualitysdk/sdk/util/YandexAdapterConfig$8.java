package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.List;

final class YandexAdapterConfig$8 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$8(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The Reward cast selects this getType overload rather than the VideoAd one.
        return YandexAdapterConfig.getType((Reward) args.get(0));
    }
}
