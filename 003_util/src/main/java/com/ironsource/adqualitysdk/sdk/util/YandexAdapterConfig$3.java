package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.List;

final class YandexAdapterConfig$3 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$3(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The VideoAd cast selects this getType overload rather than the Reward one.
        return YandexAdapterConfig.getType((VideoAd) args.get(0));
    }
}
