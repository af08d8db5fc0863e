/*
 * Adapter invoker returning UnityAdapterConfig.getStatus; it ignores its arguments and callback,
 * unlike nothing else it reads, while UnityAdsStateInvoker returns getState.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsStatusInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsStatusInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getStatus();
    }
}
