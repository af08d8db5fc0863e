package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.List;

final class UnityAdapterConfig$6 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$6(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a UnityAdsLoadOptions or null; the check result is returned unchanged.
        return UnityAdapterConfig.isValidReferenceId((UnityAdsLoadOptions) args.get(0));
    }
}
