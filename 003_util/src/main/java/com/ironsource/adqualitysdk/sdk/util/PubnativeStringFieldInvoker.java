/*
 * Returns the static PubnativeAdapter.getStringField result for the AdData in the first element of
 * params and the String in the second; both casts must hold or ClassCastException is thrown.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class PubnativeStringFieldInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeStringFieldInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getStringField((AdData)params.get(0), (String)params.get(1));
    }
}
