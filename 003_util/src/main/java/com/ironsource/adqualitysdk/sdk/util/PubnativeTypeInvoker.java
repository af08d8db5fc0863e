/*
 * Casts the first element of params to AdData and returns the static PubnativeAdapter.getType
 * result for it; any extra list elements are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeTypeInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeTypeInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getType((AdData)params.get(0));
    }
}
