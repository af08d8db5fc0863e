/*
 * Adapter invoker returning YandexAdapterConfig.getType for the first argument cast to Reward;
 * YandexAmountInvoker calls getAmount on the same type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.List;

final class YandexRewardTypeInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexRewardTypeInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getType((Reward) args.get(0));
    }
}
