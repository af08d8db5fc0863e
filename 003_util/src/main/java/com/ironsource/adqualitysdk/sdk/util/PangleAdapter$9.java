package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.List;

final class PangleAdapter$9 implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdapter$9(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Reads only index 0, which must hold a PAGBannerAd; the adapter field is never read.
        return PangleAdapter.access$800((PAGBannerAd)list.get(0));
    }
}
