/*
 * Sets a wrapper listener on a BannerExpressView through the BannerExpressView overload of
 * PangleAdapter.setListener; the bridge call always yields null.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.List;

final class PangleBannerExpressViewSetListenerInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleBannerExpressViewSetListenerInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be the view and index 1 the listener; a list with fewer than two elements
        // throws before setListener runs.
        PangleAdapter.setListener((BannerExpressView)list.get(0), (PAGBannerAdWrapperListener)list.get(1));
        return null;
    }
}
