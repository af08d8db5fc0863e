package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdapter$18 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$18(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Reads only params.get(0) as AdParams; an empty list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$2200((AdParams)params.get(0));
    }
}
