package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdapter$8 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$8(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // The fully qualified cast names the same FiveAdInterface as the import above.
        return FiveAdAdapter.access$400((com.five_corp.ad.FiveAdInterface)list.get(0));
    }
}
