package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.List;

final class YandexAdapterConfig$1 implements Adapter.Invoker {
    private YandexAdapterConfig omg;

    YandexAdapterConfig$1(YandexAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Expects a BannerAdView, then its BannerAdEventListener; the casts select this
        // setListener overload.
        YandexAdapterConfig.setListener((BannerAdView) args.get(0), (BannerAdEventListener)args.get(1));
        return null;
    }
}
