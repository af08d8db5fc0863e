/*
 * Adapter invoker returning UnityAdapterConfig.getPlacementId for the first argument cast to
 * AdObject; the BannerView overload is reached through UnityAdsBannerViewPlacementIdInvoker
 * instead.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.List;

final class UnityAdsAdObjectPlacementIdInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsAdObjectPlacementIdInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getPlacementId((AdObject) args.get(0));
    }
}
