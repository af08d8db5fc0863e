/*
 * Casts the first element of params to Wrapper, which selects the Wrapper overload of the static
 * PubnativeAdapter.getCreatives; PubnativeInLineCreativesInvoker reaches the InLine overload.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class PubnativeWrapperCreativesInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeWrapperCreativesInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getCreatives((Wrapper)params.get(0));
    }
}
