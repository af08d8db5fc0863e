/*
 * Adapter invoker returning YandexAdapterConfig.getBitrate for the first argument cast to
 * MediaFile; a non-MediaFile argument makes the cast throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.List;

final class YandexBitrateInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexBitrateInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return YandexAdapterConfig.getBitrate((MediaFile) args.get(0));
    }
}
