package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdapter$3 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$3(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Takes the same FiveAdInterface input as several sibling invokers; only the target,
        // access$200, differs.
        return FiveAdAdapter.access$200((FiveAdInterface)list.get(0));
    }
}
