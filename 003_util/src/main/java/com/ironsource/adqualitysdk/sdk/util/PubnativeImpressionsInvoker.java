/*
 * Reads the AdParams in the first element of params and returns what the static
 * PubnativeAdapter.getImpressions yields for it; this invoker looks at no other element of the
 * list.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeImpressionsInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeImpressionsInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getImpressions((AdParams)params.get(0));
    }
}
