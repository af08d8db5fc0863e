package com.ironsource.adqualitysdk.sdk.util;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.List;

final class UnityAdapterConfig$14 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$14(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a DiagnosticEvent or null; whatever withAdCustomData returns is passed
        // back.
        return UnityAdapterConfig.withAdCustomData((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0));
    }
}
