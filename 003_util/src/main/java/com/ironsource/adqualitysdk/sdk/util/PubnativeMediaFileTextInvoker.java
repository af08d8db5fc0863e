/*
 * Casts the first element of params to MediaFile and so selects the MediaFile overload of the
 * static PubnativeAdapter.getText; PubnativeStaticResourceTextInvoker reaches the StaticResource
 * overload.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

final class PubnativeMediaFileTextInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeMediaFileTextInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getText((MediaFile)params.get(0));
    }
}
