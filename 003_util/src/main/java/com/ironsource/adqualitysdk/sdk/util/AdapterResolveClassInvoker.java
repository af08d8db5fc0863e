/*
 * Runs an Adapter's resolveClass when a script calls this function, passing the script's first
 * argument as the class name.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class AdapterResolveClassInvoker implements Adapter.Invoker {
    private Adapter adapter;

    AdapterResolveClassInvoker(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        // The first argument must be a String; an empty argument list or any other type makes this
        // call throw.
        return this.adapter.resolveClass((String) list.get(0));
    }
}
