package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleAppIdInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAppIdInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Takes the same TTAdConfig argument as PangleAppNameInvoker, but delegates to getAppId
        // instead.
        return PangleAdapter.getAppId((TTAdConfig)list.get(0));
    }
}
