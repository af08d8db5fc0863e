/*
 * Hands back whatever PangleAdapter.getBannerView gives for the PAGBannerAd at index 0; later list
 * elements and the callback are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.List;

final class PangleBannerViewInvoker implements Adapter.Invoker {
    private PangleAdapter adapter;

    PangleBannerViewInvoker(PangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        return PangleAdapter.getBannerView((PAGBannerAd)list.get(0));
    }
}
