/*
 * Handler that casts the first argument to VideoAdController and returns its ad params through
 * PubnativeAdapter.getAdParams, ignoring the callback and the stored adapter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

final class PubnativeAdParamsInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdParamsInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects a VideoAdController at index 0; an empty params list throws
        // IndexOutOfBoundsException.
        return PubnativeAdapter.getAdParams((VideoAdController)params.get(0));
    }
}
