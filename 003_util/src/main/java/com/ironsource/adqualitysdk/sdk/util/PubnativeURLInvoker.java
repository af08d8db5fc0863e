/*
 * Casts the first element of params to AdData and returns what the static PubnativeAdapter.getURL
 * gives for it; any extra list elements play no part.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeURLInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeURLInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getURL((AdData)params.get(0));
    }
}
