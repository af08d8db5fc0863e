/*
 * Adapter invoker returning UnityAdapterConfig.getUniqueCreativeId for the first argument cast to
 * AdObject; only index 0 is read, while UnityAdsCreativeIdInvoker reads a BannerView.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.List;

final class UnityAdsUniqueCreativeIdInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsUniqueCreativeIdInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getUniqueCreativeId((AdObject) args.get(0));
    }
}
