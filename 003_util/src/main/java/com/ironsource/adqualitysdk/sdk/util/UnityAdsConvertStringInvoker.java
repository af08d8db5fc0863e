/*
 * Adapter invoker returning UnityAdapterConfig.convertString of the first argument cast to String;
 * the constructor keeps no adapter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class UnityAdsConvertStringInvoker implements Adapter.Invoker {
    UnityAdsConvertStringInvoker(UnityAdapterConfig adapter) {
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        return UnityAdapterConfig.convertString((String) args.get(0));
    }
}
