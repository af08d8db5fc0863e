/*
 * Handler that reads the title from an AdParams argument by forwarding to
 * PubnativeAdapter.getAdTitle. The callback is unused, and the result is returned directly as an
 * Object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class PubnativeAdTitleInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAdTitleInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Expects AdParams at index 0; other types throw ClassCastException before forwarding.
        return PubnativeAdapter.getAdTitle((AdParams)params.get(0));
    }
}
