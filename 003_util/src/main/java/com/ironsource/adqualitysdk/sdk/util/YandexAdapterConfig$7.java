package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;

import java.util.List;

final class YandexAdapterConfig$7 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$7(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Expects a VideoController, then a VideoEventListener; the casts select this setListener
        // overload.
        YandexAdapterConfig.setListener((VideoController) args.get(0), (VideoEventListener)args.get(1));
        return null;
    }
}
