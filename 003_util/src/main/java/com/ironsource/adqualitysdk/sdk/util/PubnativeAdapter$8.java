package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdapter$8 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$8(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects AdParams at index 0; other types throw ClassCastException before forwarding.
        return PubnativeAdapter.access$1600((AdParams)params.get(0));
    }
}
