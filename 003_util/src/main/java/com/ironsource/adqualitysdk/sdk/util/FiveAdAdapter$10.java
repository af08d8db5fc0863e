package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class FiveAdAdapter$10 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$10(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Neither the list nor commandArgs is read, so an empty list is fine.
        return FiveAdAdapter.access$700();
    }
}
