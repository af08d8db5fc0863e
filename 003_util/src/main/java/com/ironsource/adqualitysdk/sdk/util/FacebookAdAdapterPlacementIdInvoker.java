package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.List;

final class FacebookAdAdapterPlacementIdInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdAdapterPlacementIdInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be an AdAdapter from com.facebook.ads.internal.adapters; callback and
        // the adapter field go unused.
        return FacebookAdapter.getPlacementId((AdAdapter)list.get(0));
    }
}
