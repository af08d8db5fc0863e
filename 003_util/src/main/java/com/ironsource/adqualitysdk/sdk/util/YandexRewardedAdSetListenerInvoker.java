/*
 * Lets a bridge caller set the event listener of a rewarded ad: invoke casts its two arguments and
 * passes them to the matching static setListener overload in YandexAdapterConfig.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.List;

/**
 * One instance is built per createHandlers call.
 */
final class YandexRewardedAdSetListenerInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexRewardedAdSetListenerInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    /**
     * The callback argument is not used; wrong argument types fail in the casts.
     */
    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Expects a RewardedAd, then a RewardedAdEventListener, in that order; returns null
        // afterwards.
        YandexAdapterConfig.setListener((RewardedAd) args.get(0), (RewardedAdEventListener)args.get(1));
        return null;
    }
}
