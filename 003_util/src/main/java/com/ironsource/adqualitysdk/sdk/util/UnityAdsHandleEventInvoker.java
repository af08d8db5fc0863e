/*
 * Adapter invoker that hands the first argument, uncast, to UnityAdapterConfig.handleEvent and
 * returns null; no adapter is kept.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsHandleEventInvoker implements Adapter.Invoker {
    UnityAdsHandleEventInvoker(UnityAdapterConfig adapter) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        UnityAdapterConfig.handleEvent(args.get(0));
        return null;
    }
}
