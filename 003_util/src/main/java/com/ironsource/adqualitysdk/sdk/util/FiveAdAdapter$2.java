package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdapter$2 implements Adapter.Invoker  {
    private FiveAdAdapter adapter;

    FiveAdAdapter$2(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Casts index 0 to FiveAdInterface and returns whatever access$100 gives back.
        return FiveAdAdapter.access$100((FiveAdInterface)list.get(0));
    }
}
