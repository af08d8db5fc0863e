package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookMediationServiceInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookMediationServiceInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Takes no input from the list or callback, so an empty list is fine.
        return FacebookAdapter.getMediationService();
    }
}
