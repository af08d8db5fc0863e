package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class StringClientConfig$1 implements Adapter.Invoker {
    private StringClientConfig owner;

    StringClientConfig$1(StringClientConfig owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // args[0] must be an Advertisement or null; any other type throws ClassCastException here.
        return StringClientConfig.getCreativeId((Advertisement) args.get(0));
    }
}
