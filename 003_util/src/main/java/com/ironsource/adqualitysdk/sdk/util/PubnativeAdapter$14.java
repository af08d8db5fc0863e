package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdapter$14 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$14(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Only index 0 is read and cast to AdParams; further elements are ignored.
        return PubnativeAdapter.access$2000((AdParams)params.get(0));
    }
}
