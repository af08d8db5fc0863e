/*
 * Handler that returns the end-card URL of the AdParams passed first, via
 * PubnativeAdapter.getEndCardUrl. The stored adapter reference and the callback play no part in
 * the result.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeEndCardUrlInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeEndCardUrlInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Reads only params.get(0) as AdParams; an empty list throws IndexOutOfBoundsException.
        return PubnativeAdapter.getEndCardUrl((AdParams)params.get(0));
    }
}
