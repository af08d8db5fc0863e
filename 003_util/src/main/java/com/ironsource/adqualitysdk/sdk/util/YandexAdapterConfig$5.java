package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.List;

final class YandexAdapterConfig$5 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$5(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a VideoAd or null; the getVideoInfo result is returned unchanged.
        return YandexAdapterConfig.getVideoInfo((VideoAd) args.get(0));
    }
}
