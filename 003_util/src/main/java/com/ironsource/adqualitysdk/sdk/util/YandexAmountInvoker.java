/*
 * Adapter invoker returning YandexAdapterConfig.getAmount for the first argument cast to Reward;
 * YandexRewardTypeInvoker calls getType on the same type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.List;

final class YandexAmountInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexAmountInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getAmount((Reward) args.get(0));
    }
}
