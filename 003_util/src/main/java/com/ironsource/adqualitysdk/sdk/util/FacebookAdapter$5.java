package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.AdView;

import java.util.List;

final class FacebookAdapter$5 implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdapter$5(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must hold an AdView or null; other types throw ClassCastException.
        return FacebookAdapter.access$000((AdView)list.get(0));
    }
}
