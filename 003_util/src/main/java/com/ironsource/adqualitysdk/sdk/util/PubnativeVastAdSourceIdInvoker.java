/*
 * Casts the first element of params to VastAdSource, selecting that overload of the static
 * PubnativeAdapter.getId rather than the Creative one that PubnativeCreativeIdInvoker calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

final class PubnativeVastAdSourceIdInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeVastAdSourceIdInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getId((VastAdSource)params.get(0));
    }
}
