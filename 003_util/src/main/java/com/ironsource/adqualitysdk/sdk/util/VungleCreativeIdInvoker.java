/*
 * Adapter invoker that casts the first argument to Advertisement and returns
 * VungleAdapterConfig.getCreativeId for it; the callback and any further arguments are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class VungleCreativeIdInvoker implements Adapter.Invoker {
    private VungleAdapterConfig adapter;

    VungleCreativeIdInvoker(VungleAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return VungleAdapterConfig.getCreativeId((Advertisement) args.get(0));
    }
}
