/*
 * Adapter invoker returning YandexAdapterConfig.getRevenue for the first argument cast to
 * ImpressionData; that cast picks this getRevenue overload over the AdInfo and InterstitialAd
 * ones.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.ImpressionData;

import java.util.List;

final class YandexImpressionDataRevenueInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexImpressionDataRevenueInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getRevenue((ImpressionData) args.get(0));
    }
}
