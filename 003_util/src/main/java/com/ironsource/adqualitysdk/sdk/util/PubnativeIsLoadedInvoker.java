/*
 * Casts the first element of params to VideoAd and returns the static PubnativeAdapter.isLoaded
 * result for that ad, throwing ClassCastException when the element is another type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;

final class PubnativeIsLoadedInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeIsLoadedInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.isLoaded((VideoAd)params.get(0));
    }
}
