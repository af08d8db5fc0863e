/*
 * Casts the first parameter to a VAST InLine, which selects the InLine overload of the static
 * PubnativeAdapter.getCreatives; PubnativeWrapperCreativesInvoker reaches the Wrapper overload
 * instead.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

final class PubnativeInLineCreativesInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeInLineCreativesInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getCreatives((InLine)params.get(0));
    }
}
