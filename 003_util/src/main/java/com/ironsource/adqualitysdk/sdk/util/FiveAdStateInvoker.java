package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdStateInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdStateInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Delegates a FiveAdInterface to getState; callback and the adapter field stay
        // unused.
        return FiveAdAdapter.getState((FiveAdInterface)list.get(0));
    }
}
