/*
 * Casts the first element of params to StaticResource, which picks the StaticResource overload of
 * the static PubnativeAdapter.getText, and returns that result to the bridge caller.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class PubnativeStaticResourceTextInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeStaticResourceTextInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getText((StaticResource)params.get(0));
    }
}
