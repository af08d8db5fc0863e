package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookAdapter$2 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$2(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Works with an empty list, since neither argument is read before access$400.
        return FacebookAdapter.access$400();
    }
}
