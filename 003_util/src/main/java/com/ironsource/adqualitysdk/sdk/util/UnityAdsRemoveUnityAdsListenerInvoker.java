/*
 * Adapter invoker that unregisters the first argument, cast to IUnityAdsListener, through
 * UnityAdapterConfig.removeUnityAdsListener and returns null; registering is done by
 * UnityAdsAddUnityAdsListenerInvoker.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityAdsRemoveUnityAdsListenerInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsRemoveUnityAdsListenerInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        UnityAdapterConfig.removeUnityAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
