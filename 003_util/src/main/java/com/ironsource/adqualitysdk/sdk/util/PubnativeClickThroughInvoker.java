/*
 * Hands back whatever PubnativeAdapter.getClickThrough gives for the VAST VideoClicks at params
 * index 0; PubnativeClickTrackingListInvoker takes the same type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class PubnativeClickThroughInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeClickThroughInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getClickThrough((VideoClicks)params.get(0));
    }
}
