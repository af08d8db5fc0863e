package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsStateInvoker implements Adapter.Invoker {
    UnityAdsStateInvoker(UnityAdapterConfig adapter) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Neither args nor callback is read, so both may be empty.
        return UnityAdapterConfig.getState();
    }
}
