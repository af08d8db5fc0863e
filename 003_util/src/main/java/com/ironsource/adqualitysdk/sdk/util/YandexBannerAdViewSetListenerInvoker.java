/*
 * Lets a bridge caller set the event listener of a banner view: invoke casts its two arguments and
 * passes them to the matching static setListener overload in YandexAdapterConfig.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.List;

/**
 * One instance is built per createHandlers call.
 */
final class YandexBannerAdViewSetListenerInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexBannerAdViewSetListenerInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Expects a BannerAdView, then its BannerAdEventListener; the casts select this
        // setListener overload.
        YandexAdapterConfig.setListener((BannerAdView) args.get(0), (BannerAdEventListener)args.get(1));
        // The setter has no result; null is returned and the callback is not used.
        return null;
    }
}
