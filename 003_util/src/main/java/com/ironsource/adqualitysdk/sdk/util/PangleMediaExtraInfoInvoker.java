package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.List;

final class PangleMediaExtraInfoInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleMediaExtraInfoInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
       // Index 0 must be a PangleAd or null; callback is not used here.
       return  PangleAdapter.getMediaExtraInfo((PangleAd)list.get(0));
    }
}
