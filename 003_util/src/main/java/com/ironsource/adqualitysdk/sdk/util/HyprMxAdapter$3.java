package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.List;

final class HyprMxAdapter$3 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$3(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be the Ad from com.hyprmx.android.sdk.api.data, or null.
        return HyprMxAdapter.access$200((Ad)list.get(0));
    }
}
