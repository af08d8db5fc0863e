package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.List;

final class HyprMxVastXmlInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxVastXmlInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be PreloadedVastData or null; later elements and callback are ignored.
        return HyprMxAdapter.getVastXml((PreloadedVastData)list.get(0));
    }
}
