package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.List;

final class FiveAdAdapter$1 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$1(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // The FiveAdInterface goes at index 0 and the view event listener at index 1; this invoker
        // always returns null.
        FiveAdAdapter.access$1000((FiveAdInterface)list.get(0), (FiveAdViewEventListener)list.get(1));
        return null;
    }
}
