/*
 * Sets an interaction listener on a banner ad through PangleAdapter.setListener; the bridge call
 * has no value to return.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.List;

final class PangleBannerAdSetListenerInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleBannerAdSetListenerInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Both arguments are read before the call, so a list with fewer than two elements throws
        // IndexOutOfBoundsException and no listener is set.
        PangleAdapter.setListener((PAGBannerAd)list.get(0), (PAGBannerAdInteractionListener)list.get(1));
        return null;
    }
}
