package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityAdapterConfig$20 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$20(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be an IUnityAdsListener or null; null is returned after the set call.
        UnityAdapterConfig.setUnityAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
