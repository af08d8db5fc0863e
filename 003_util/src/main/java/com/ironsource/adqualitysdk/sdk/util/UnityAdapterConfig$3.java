package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdapterConfig$3 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$3(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a BannerView or null; the convertObject result is returned unchanged.
        return UnityAdapterConfig.convertObject((BannerView) args.get(0));
    }
}
