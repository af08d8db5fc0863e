/*
 * Lets a bridge caller set the event listener of a video controller: invoke casts its two
 * arguments and passes them to the matching static setListener overload in YandexAdapterConfig.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;

import java.util.List;

/**
 * One instance is built per createHandlers call.
 */
final class YandexVideoControllerSetListenerInvoker implements Adapter.Invoker {
    private YandexAdapterConfig adapter;

    YandexVideoControllerSetListenerInvoker(YandexAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Expects a VideoController, then a VideoEventListener; the casts select this setListener
        // overload.
        YandexAdapterConfig.setListener((VideoController) args.get(0), (VideoEventListener)args.get(1));
        // Null is returned because the setter has no result; the callback stays unused.
        return null;
    }
}
