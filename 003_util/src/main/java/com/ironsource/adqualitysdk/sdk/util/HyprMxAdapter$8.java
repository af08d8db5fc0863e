package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.List;

final class HyprMxAdapter$8 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$8(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be PreloadedVastData or null; later elements and commandArgs are ignored.
        return HyprMxAdapter.access$800((PreloadedVastData)list.get(0));
    }
}
