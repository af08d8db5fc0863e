/*
 * Adapter invoker that casts the first argument to UnityAdsLoadOptions and returns
 * UnityAdapterConfig.getObjectId for it; a null argument passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.List;

final class UnityAdsObjectIdInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsObjectIdInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getObjectId((UnityAdsLoadOptions) args.get(0));
    }
}
