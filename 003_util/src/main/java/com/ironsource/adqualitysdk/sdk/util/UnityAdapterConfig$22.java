package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$22 implements Adapter.Invoker {
    UnityAdapterConfig$22(UnityAdapterConfig omg) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a String or null; other types throw ClassCastException.
        return UnityAdapterConfig.convertString((String) args.get(0));
    }
}
