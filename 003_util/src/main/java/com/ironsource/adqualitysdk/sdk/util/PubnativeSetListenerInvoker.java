/*
 * Hands the VideoAd in the first element of params and the VideoAdListener in the second to the
 * static PubnativeAdapter.setListener; that call gives nothing back, so the invoker returns null
 * to the bridge.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class PubnativeSetListenerInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeSetListenerInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        PubnativeAdapter.setListener((VideoAd)params.get(0), (VideoAdListener)params.get(1));
        return null;
    }
}
