package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdConfig;

import java.util.List;

final class FiveAdAdapter$4 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$4(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a FiveAdConfig; an empty list throws IndexOutOfBoundsException.
        return FiveAdAdapter.access$000((FiveAdConfig) list.get(0));
    }
}
