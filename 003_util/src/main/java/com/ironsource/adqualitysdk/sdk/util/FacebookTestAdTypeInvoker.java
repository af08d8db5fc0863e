package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookTestAdTypeInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookTestAdTypeInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Works with an empty list, since neither argument is read before getTestAdType.
        return FacebookAdapter.getTestAdType();
    }
}
