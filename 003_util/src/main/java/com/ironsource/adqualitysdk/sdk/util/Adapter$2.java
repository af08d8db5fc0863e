package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class Adapter$2 implements Adapter.Invoker {
    private Adapter adapter;

    Adapter$2(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        this.adapter.setText((String) Adapter.access$000(list, String.class));
        return Adapter.access$100(this.adapter);
    }
}
