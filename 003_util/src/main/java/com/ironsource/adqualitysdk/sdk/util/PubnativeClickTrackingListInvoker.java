/*
 * Hands back whatever PubnativeAdapter.getClickTrackingList gives for a VideoClicks; params index
 * 0 must hold one, else the cast throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class PubnativeClickTrackingListInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeClickTrackingListInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getClickTrackingList((VideoClicks)params.get(0));
    }
}
