package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.List;

final class HyprMxStateInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxStateInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Casts index 0 to HyprMXController; the result of getState is returned unchanged.
        return HyprMxAdapter.getState((HyprMXController)list.get(0));
    }
}
