/*
 * Ignores its parameters and returns the static PubnativeAdapter.isInitialized result, so it works
 * even with an empty params list.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class PubnativeIsInitializedInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeIsInitializedInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.isInitialized();
    }
}
