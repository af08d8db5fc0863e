package com.ironsource.adqualitysdk.sdk.util;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.List;

final class UnityAdapterConfig$13 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$13(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a DiagnosticEvent or null; whatever withAdVisibilityData returns is
        // passed back.
        return UnityAdapterConfig.withAdVisibilityData((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0));
    }
}
