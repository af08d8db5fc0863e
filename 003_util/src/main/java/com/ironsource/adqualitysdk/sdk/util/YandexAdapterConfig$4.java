package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.List;

final class YandexAdapterConfig$4 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$4(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The AdInfo cast selects this getRevenue overload among the several that exist.
        return YandexAdapterConfig.getRevenue((AdInfo) args.get(0));
    }
}
