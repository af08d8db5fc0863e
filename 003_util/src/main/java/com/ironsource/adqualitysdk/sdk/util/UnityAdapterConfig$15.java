package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.List;

final class UnityAdapterConfig$15 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$15(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be an AdObject or null; the getAdInfo result is returned unchanged.
        return UnityAdapterConfig.getAdInfo((AdObject) args.get(0));
    }
}
