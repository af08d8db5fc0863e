package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class StringClientConfig$3 implements Adapter.Invoker {
    private StringClientConfig owner;

    StringClientConfig$3(StringClientConfig owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be an Advertisement or null; an empty list throws
        // IndexOutOfBoundsException.
        return StringClientConfig.getAppId((Advertisement) args.get(0));
    }
}
