package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.List;

final class UnityAdsErrorResultInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsErrorResultInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // args[0] must be an AdObject or null; callback plays no part in this call.
        return UnityAdapterConfig.getErrorResult((AdObject) args.get(0));
    }
}
