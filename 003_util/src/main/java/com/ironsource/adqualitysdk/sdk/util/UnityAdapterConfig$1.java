package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdapterConfig$1 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$1(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // The static call returns nothing, so null is returned once it completes.
        UnityAdapterConfig.onPlacementStateChanged((BannerView) args.get(0), (BannerView.IListener)args.get(1));
        return null;
    }
}
