package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdapterConfig$11 implements Adapter.Invoker {
    private UnityAdapterConfig omg;

    UnityAdapterConfig$11(UnityAdapterConfig omg) {
        this.omg = omg;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Unlike the others, this passes args[0] uncast, together with commandArgs, to the
        // instance.
        return omg.dispatch(args.get(0), commandArgs);
    }
}
