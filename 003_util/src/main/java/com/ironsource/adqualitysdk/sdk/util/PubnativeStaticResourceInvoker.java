/*
 * Casts the first element of params to a VAST Companion and returns the static
 * PubnativeAdapter.getStaticResource result; an empty params list throws
 * IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

final class PubnativeStaticResourceInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeStaticResourceInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getStaticResource((Companion)params.get(0));
    }
}
