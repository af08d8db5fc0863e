package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import jp.maio.sdk.android.MaioAdsListenerInterface;

final class MaioSetListenerInvoker implements Adapter.Invoker {
    private MaioAdapter adapter;

    MaioSetListenerInvoker(MaioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be a MaioAdsListenerInterface; this invoker returns null whatever
        // setListener does.
        MaioAdapter.setListener((MaioAdsListenerInterface)list.get(0));
        return null;
    }
}
