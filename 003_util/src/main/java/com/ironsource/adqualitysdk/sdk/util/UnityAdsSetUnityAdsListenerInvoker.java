/*
 * Adapter invoker that passes the first argument, cast to IUnityAdsListener, to
 * UnityAdapterConfig.setUnityAdsListener and returns null; UnityAdsAddUnityAdsListenerInvoker
 * calls addUnityAdsListener instead.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityAdsSetUnityAdsListenerInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsSetUnityAdsListenerInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        UnityAdapterConfig.setUnityAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
