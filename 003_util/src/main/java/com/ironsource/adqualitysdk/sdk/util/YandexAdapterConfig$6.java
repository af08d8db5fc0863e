package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.ImpressionData;

import java.util.List;

final class YandexAdapterConfig$6 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$6(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The ImpressionData cast selects this getRevenue overload among the several that exist.
        return YandexAdapterConfig.getRevenue((ImpressionData) args.get(0));
    }
}
