package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookIsTestModeInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookIsTestModeInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Arguments are ignored; whatever isTestMode returns is passed back as is.
        return FacebookAdapter.isTestMode();
    }
}
