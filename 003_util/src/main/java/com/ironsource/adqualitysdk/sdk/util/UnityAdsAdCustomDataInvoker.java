/*
 * Adapter invoker that casts the first argument to a DiagnosticEvent and returns what the static
 * UnityAdapterConfig.getAdCustomData gives for it; the callback is not read.
 */
package com.ironsource.adqualitysdk.sdk.util;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.List;

final class UnityAdsAdCustomDataInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsAdCustomDataInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.getAdCustomData((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0));
    }
}
