package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.List;

final class HyprMxAdapter$7 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$7(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Casts index 0 to HyprMXController; the result of access$600 is returned unchanged.
        return HyprMxAdapter.access$600((HyprMXController)list.get(0));
    }
}
