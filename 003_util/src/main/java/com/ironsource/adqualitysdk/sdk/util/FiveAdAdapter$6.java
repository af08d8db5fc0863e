package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdapter$6 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$6(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a FiveAdInterface or null, and only index 0 is read.
        return FiveAdAdapter.access$500((FiveAdInterface)list.get(0));
    }
}
