package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.List;

final class YandexAdapterConfig$2 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$2(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a MediaFile or null; the getBitrate result is returned unchanged.
        return YandexAdapterConfig.getBitrate((MediaFile) args.get(0));
    }
}
