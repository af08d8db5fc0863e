package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import jp.maio.sdk.android.MaioAdsListenerInterface;

final class MaioAdapter$2 implements Adapter.Invoker {
    private MaioAdapter adapter;

    MaioAdapter$2(MaioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Index 0 must be a MaioAdsListenerInterface; this invoker returns null whatever
        // access$000 does.
        MaioAdapter.access$000((MaioAdsListenerInterface)list.get(0));
        return null;
    }
}
