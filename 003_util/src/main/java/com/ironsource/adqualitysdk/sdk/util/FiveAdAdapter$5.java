package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.List;

final class FiveAdAdapter$5 implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdapter$5(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Expects the FiveAdInterface first, then a FiveAdLoadListener; a wrong order throws
        // ClassCastException. Returns null.
        FiveAdAdapter.access$900((FiveAdInterface)list.get(0), (FiveAdLoadListener)list.get(1));
        return null;
    }
}
