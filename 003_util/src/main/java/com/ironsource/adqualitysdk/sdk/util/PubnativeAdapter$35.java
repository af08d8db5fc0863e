package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class PubnativeAdapter$35 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$35(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects CreativeParams at index 0; extra elements are ignored, wrong types throw
        // ClassCastException.
        return PubnativeAdapter.access$3600((CreativeParams)params.get(0));
    }
}
