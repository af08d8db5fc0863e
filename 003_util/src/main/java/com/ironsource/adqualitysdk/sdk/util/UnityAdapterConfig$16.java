package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$16 implements Adapter.Invoker {
    UnityAdapterConfig$16(UnityAdapterConfig omg) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // No argument is read, so an empty args list is accepted here.
        return UnityAdapterConfig.getInstance();
    }
}
