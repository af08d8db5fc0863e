package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdapter$9 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$9(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Only the first element is read, as AdParams; the rest are ignored.
        return PubnativeAdapter.access$1700((AdParams)params.get(0));
    }
}
