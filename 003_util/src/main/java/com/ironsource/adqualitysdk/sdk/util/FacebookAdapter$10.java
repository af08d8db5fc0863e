package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookAdapter$10 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$10(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Takes no input from the list or commandArgs, so an empty list is fine.
        return FacebookAdapter.access$600();
    }
}
