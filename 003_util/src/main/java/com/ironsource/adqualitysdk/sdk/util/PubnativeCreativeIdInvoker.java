/*
 * Bridge invoker that casts the first parameter to a VAST Creative and returns whatever the static
 * PubnativeAdapter.getId gives for it, throwing ClassCastException for another type.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

final class PubnativeCreativeIdInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeCreativeIdInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getId((Creative)params.get(0));
    }
}
