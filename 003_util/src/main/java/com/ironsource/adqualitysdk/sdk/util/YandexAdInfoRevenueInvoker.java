/*
 * Adapter invoker returning YandexAdapterConfig.getRevenue for the first argument cast to AdInfo;
 * that cast chooses the overload at compile time.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.List;

final class YandexAdInfoRevenueInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexAdInfoRevenueInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getRevenue((AdInfo) args.get(0));
    }
}
