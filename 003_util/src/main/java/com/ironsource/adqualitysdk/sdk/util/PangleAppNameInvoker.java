/*
 * Hands back whatever PangleAdapter.getAppName gives for the TTAdConfig passed in.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleAppNameInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAppNameInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be a TTAdConfig, else the cast throws ClassCastException; callback is not
        // used.
        return PangleAdapter.getAppName((TTAdConfig)list.get(0));
    }
}
