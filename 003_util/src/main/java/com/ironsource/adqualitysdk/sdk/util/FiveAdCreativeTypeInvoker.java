package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdCreativeTypeInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdCreativeTypeInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Takes the same FiveAdInterface input as several sibling invokers; only the target,
        // resolveClass, differs.
        return FiveAdAdapter.getCreativeType((FiveAdInterface)list.get(0));
    }
}
