package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.List;

final class HyprMxAdapter$9 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$9(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Takes the same DependencyHolder input as HyprMxAdapter$10, but delegates to access$700
        // instead of access$500.
        return HyprMxAdapter.access$700((DependencyHolder)list.get(0));
    }
}
