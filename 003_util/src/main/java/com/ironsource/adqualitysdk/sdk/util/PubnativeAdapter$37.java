package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAdapter$37 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$37(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be an Ad or null; an empty list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$600((Ad)params.get(0));
    }
}
