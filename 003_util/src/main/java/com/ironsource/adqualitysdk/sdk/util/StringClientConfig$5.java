package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.persistence.Repository;

import java.util.List;

final class StringClientConfig$5 implements Adapter.Invoker {
    private StringClientConfig owner;

    StringClientConfig$5(StringClientConfig owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback commandArgs) {
        // Needs at least two arguments in this order: a Repository first, then a String.
        return StringClientConfig.deleteAndSaveIfSucceed((Repository) args.get(0), (String)args.get(1));
    }
}
