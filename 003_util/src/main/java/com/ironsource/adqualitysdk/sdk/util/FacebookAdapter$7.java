package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.List;

final class FacebookAdapter$7 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$7(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be an AdAdapter from com.facebook.ads.internal.adapters; commandArgs and
        // the adapter field go unused.
        return FacebookAdapter.access$700((AdAdapter)list.get(0));
    }
}
