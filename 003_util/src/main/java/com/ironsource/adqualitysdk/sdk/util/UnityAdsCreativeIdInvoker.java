/*
 * Adapter invoker returning UnityAdapterConfig.getCreativeId for the first argument cast to
 * BannerView; compare UnityAdsUniqueCreativeIdInvoker, which reads an AdObject instead.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdsCreativeIdInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsCreativeIdInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getCreativeId((BannerView) args.get(0));
    }
}
