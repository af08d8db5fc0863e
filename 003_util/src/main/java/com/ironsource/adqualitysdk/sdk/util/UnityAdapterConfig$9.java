package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$9 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$9(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // No argument is read, so an empty args list is accepted here.
        return UnityAdapterConfig.getSnapshot();
    }
}
