/*
 * Adapter invoker that casts the first argument to a DiagnosticEvent and returns
 * UnityAdapterConfig.getAdVisibilityData for it; only that one argument is read, and the callback
 * is ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.List;

final class UnityAdsAdVisibilityDataInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsAdVisibilityDataInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getAdVisibilityData((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0));
    }
}
