/*
 * Hands back whatever PubnativeAdapter.getClickUrl gives for the AdParams at params index 0; the
 * callback is ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeClickUrlInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeClickUrlInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getClickUrl((AdParams)params.get(0));
    }
}
