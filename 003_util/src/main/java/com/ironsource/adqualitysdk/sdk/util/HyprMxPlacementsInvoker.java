package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.List;

final class HyprMxPlacementsInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxPlacementsInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Takes the same DependencyHolder input as HyprMxControllerInvoker, but delegates to getPlacements
        // instead of getController.
        return HyprMxAdapter.getPlacements((DependencyHolder)list.get(0));
    }
}
