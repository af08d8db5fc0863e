package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FiveAdSingletonInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdSingletonInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Neither the list nor callback is read, so an empty list is fine.
        return FiveAdAdapter.getSingleton();
    }
}
