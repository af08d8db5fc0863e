package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class VunglePlacementIdInvoker implements Adapter.Invoker {
    private VungleAdapterConfig adapter;

    VunglePlacementIdInvoker(VungleAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Only args[0] is read, cast to Advertisement; extra arguments and callback are
        // ignored.
        return VungleAdapterConfig.getPlacementId((Advertisement) args.get(0));
    }
}
