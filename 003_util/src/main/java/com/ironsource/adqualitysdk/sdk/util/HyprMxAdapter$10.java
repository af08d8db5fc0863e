package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.List;

final class HyprMxAdapter$10 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$10(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Takes the same DependencyHolder argument as HyprMxAdapter$9, but delegates to access$500
        // rather than access$700.
        return HyprMxAdapter.access$500((DependencyHolder)list.get(0));
    }
}
