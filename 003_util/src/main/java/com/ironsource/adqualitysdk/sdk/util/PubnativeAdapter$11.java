package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdapter$11 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$11(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Only the first element is read, as AdParams; an empty list throws
        // IndexOutOfBoundsException.
        return PubnativeAdapter.access$2100((AdParams)params.get(0));
    }
}
