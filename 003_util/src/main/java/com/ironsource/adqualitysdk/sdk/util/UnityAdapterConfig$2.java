package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdapterConfig$2 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$2(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a BannerView or null; other types throw ClassCastException.
        return UnityAdapterConfig.getCreativeId((BannerView) args.get(0));
    }
}
