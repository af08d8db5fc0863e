/*
 * Adapter invoker returning VungleAdapterConfig.isValid for the first argument cast to Placement;
 * the callback is not read and extra arguments are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Placement;

import java.util.List;

final class VungleIsValidInvoker implements Adapter.Invoker {
    private VungleAdapterConfig adapter;

    VungleIsValidInvoker(VungleAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return VungleAdapterConfig.isValid((Placement) args.get(0));
    }
}
