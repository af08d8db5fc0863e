/*
 * Handler that looks up a named meta value on an Ad by passing the first two arguments, an Ad and
 * a key String, to PubnativeAdapter.getMeta.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeMetaInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeMetaInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Order matters: index 0 is cast to Ad, index 1 to String.
        return PubnativeAdapter.getMeta((Ad)params.get(0), (String)params.get(1));
    }
}
