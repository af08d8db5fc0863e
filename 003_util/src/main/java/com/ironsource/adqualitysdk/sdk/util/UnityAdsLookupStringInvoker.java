/*
 * Adapter invoker returning UnityAdapterConfig.lookupString of the first argument cast to String;
 * the constructor keeps no adapter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsLookupStringInvoker implements Adapter.Invoker {
    UnityAdsLookupStringInvoker(UnityAdapterConfig adapter) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.lookupString((String) args.get(0));
    }
}
