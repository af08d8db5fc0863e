package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsWrapListenerInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsWrapListenerInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        // Unlike the others, this passes args[0] uncast, together with callback, to the
        // instance.
        return adapter.wrapListener(args.get(0), callback);
    }
}
