package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class StringClientConfig$4 implements Adapter.Invoker {
    private StringClientConfig owner;

    StringClientConfig$4(StringClientConfig owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Only args[0] is read, cast to Advertisement; extra arguments and commandArgs are
        // ignored.
        return StringClientConfig.getPlacementID((Advertisement) args.get(0));
    }
}
