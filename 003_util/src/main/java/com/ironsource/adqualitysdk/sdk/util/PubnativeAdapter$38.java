package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$38 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$38(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Params must be an Ad then a String; fewer than two elements throws
        // IndexOutOfBoundsException.
        return PubnativeAdapter.access$700((Ad)params.get(0), (String)params.get(1));
    }
}
