/*
 * Casts the first parameter to AdParams and returns the static PubnativeAdapter.getVideoUrl result
 * for it; an empty params list throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeVideoUrlInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeVideoUrlInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getVideoUrl((AdParams)params.get(0));
    }
}
