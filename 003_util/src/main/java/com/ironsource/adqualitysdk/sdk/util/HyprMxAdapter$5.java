package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.List;

final class HyprMxAdapter$5 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$5(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a WebTrafficObject; a different type fails with ClassCastException
        // before access$000 runs.
        return HyprMxAdapter.access$000((WebTrafficObject)list.get(0));
    }
}
