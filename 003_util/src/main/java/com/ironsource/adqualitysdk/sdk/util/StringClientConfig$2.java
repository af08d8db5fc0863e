package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Placement;

import java.util.List;

final class StringClientConfig$2 implements Adapter.Invoker {
    private StringClientConfig owner;

    StringClientConfig$2(StringClientConfig owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be a Placement or null; the isValidReferenceId result is returned
        // unchanged.
        return StringClientConfig.isValidReferenceId((Placement) args.get(0));
    }
}
