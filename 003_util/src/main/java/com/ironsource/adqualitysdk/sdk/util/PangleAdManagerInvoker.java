package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class PangleAdManagerInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleAdManagerInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Ignores both the argument list and callback; the result comes only from getAdManager.
        return PangleAdapter.getAdManager();
    }
}
