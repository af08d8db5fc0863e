package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.Ad;

import java.util.List;

final class FacebookAdapter$1 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$1(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a com.facebook.ads.Ad; any further elements are ignored.
        return FacebookAdapter.access$100((Ad)list.get(0));
    }
}
