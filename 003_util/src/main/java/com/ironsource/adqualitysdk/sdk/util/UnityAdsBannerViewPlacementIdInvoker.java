/*
 * Adapter invoker returning UnityAdapterConfig.getPlacementId for the first argument cast to
 * BannerView; the AdObject overload is reached through UnityAdsAdObjectPlacementIdInvoker, and the
 * callback is ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdsBannerViewPlacementIdInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsBannerViewPlacementIdInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getPlacementId((BannerView) args.get(0));
    }
}
