package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.List;

final class FiveAdAdapter$11 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$11(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a FiveAdCustomLayout, not a FiveAdInterface like most invokers here.
        return FiveAdAdapter.access$800((FiveAdCustomLayout)list.get(0));
    }
}
