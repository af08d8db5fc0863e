/*
 * Casts the first element of params to a VAST Wrapper and returns the static
 * PubnativeAdapter.getAdTagUri result for it, unchanged; an argument of another type throws
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class PubnativeWrapperAdTagUriInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeWrapperAdTagUriInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getAdTagUri((Wrapper)params.get(0));
    }
}
