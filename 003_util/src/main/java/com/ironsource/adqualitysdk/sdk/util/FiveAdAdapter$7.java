package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdapter$7 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$7(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Delegates a FiveAdInterface to access$300; commandArgs and the adapter field stay
        // unused.
        return FiveAdAdapter.access$300((FiveAdInterface)list.get(0));
    }
}
