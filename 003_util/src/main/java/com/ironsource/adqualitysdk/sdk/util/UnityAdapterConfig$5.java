package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$5 implements Adapter.Invoker {
    UnityAdapterConfig$5(UnityAdapterConfig omg) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Neither args nor commandArgs is read, so both may be empty.
        return UnityAdapterConfig.getState();
    }
}
