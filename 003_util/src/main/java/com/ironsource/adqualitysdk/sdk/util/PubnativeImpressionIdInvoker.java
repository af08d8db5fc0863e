/*
 * Casts the first element of params to Ad and returns the static PubnativeAdapter.getImpressionId
 * result for it, with a ClassCastException when that element is another type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeImpressionIdInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeImpressionIdInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getImpressionId((Ad)params.get(0));
    }
}
