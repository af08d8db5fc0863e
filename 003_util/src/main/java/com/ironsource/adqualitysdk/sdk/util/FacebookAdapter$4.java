package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FacebookAdapter$4 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$4(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Arguments are ignored; whatever access$300 returns is passed back as is.
        return FacebookAdapter.access$300();
    }
}
