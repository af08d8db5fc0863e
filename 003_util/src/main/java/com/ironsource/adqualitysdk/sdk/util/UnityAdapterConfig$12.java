package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$12 implements Adapter.Invoker {
    UnityAdapterConfig$12(UnityAdapterConfig omg) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] is passed uncast, so any type is accepted; null comes back afterwards.
        UnityAdapterConfig.handleEvent(args.get(0));
        return null;
    }
}
