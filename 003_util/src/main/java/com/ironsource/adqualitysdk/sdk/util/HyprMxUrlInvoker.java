package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.List;

final class HyprMxUrlInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxUrlInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be a WebTrafficObject; a different type fails with ClassCastException
        // before getUrl runs.
        return HyprMxAdapter.getUrl((WebTrafficObject)list.get(0));
    }
}
