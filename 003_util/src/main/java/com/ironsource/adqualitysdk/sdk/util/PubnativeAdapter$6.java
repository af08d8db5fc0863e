package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeAdapter$6 implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdapter$6(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Index 0 must be AdData or null; an empty list throws IndexOutOfBoundsException.
        return PubnativeAdapter.access$1300((AdData)params.get(0));
    }
}
