package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.List;

final class FiveAdAdapter$9 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$9(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 holds the FiveAdInterface and index 1 a FiveAdListener, not the view event
        // listener. Returns null.
        FiveAdAdapter.access$600((FiveAdInterface)list.get(0), (FiveAdListener)list.get(1));
        return null;
    }
}
