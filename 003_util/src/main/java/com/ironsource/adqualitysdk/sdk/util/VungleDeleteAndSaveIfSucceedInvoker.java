/*
 * Adapter invoker that passes a Repository and a String, taken from the first two arguments in
 * that order, to VungleAdapterConfig.deleteAndSaveIfSucceed and returns its result; fewer than two
 * arguments throw.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.persistence.Repository;

import java.util.List;

final class VungleDeleteAndSaveIfSucceedInvoker implements Adapter.Invoker {
    private VungleAdapterConfig adapter;

    VungleDeleteAndSaveIfSucceedInvoker(VungleAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return VungleAdapterConfig.deleteAndSaveIfSucceed((Repository) args.get(0), (String)args.get(1));
    }
}
