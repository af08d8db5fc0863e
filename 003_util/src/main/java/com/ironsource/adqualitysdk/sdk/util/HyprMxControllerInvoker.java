package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.List;

final class HyprMxControllerInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxControllerInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Takes the same DependencyHolder argument as HyprMxPlacementsInvoker, but delegates to getController
        // rather than getPlacements.
        return HyprMxAdapter.getController((DependencyHolder)list.get(0));
    }
}
