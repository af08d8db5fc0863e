/*
 * Bridge invoker that casts the first call argument to a Yandex VideoAd and returns what
 * YandexAdapterConfig.getType gives for it; an argument of another type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.List;

final class YandexVideoAdTypeInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexVideoAdTypeInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getType((VideoAd) args.get(0));
    }
}
