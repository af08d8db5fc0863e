package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.List;

final class UnityAdapterConfig$7 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$7(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be an AdObject or null; the getPlacementId result is returned unchanged.
        return UnityAdapterConfig.getPlacementId((AdObject) args.get(0));
    }
}
