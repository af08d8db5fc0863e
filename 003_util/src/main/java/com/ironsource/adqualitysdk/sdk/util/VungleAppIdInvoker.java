/*
 * Adapter invoker that casts the first argument to a Vungle Advertisement and returns
 * VungleAdapterConfig.getAppId for it; other arguments are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class VungleAppIdInvoker implements Adapter.Invoker {
    private VungleAdapterConfig adapter;

    VungleAppIdInvoker(VungleAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return VungleAdapterConfig.getAppId((Advertisement) args.get(0));
    }
}
