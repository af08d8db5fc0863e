package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.List;

final class PangleAdapter$5 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$5(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
       // Index 0 must be a PangleAd or null; commandArgs is not used here.
       return  PangleAdapter.access$300((PangleAd)list.get(0));
    }
}
