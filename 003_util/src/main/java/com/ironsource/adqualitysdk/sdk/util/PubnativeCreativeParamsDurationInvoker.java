/*
 * Casts the first element of params to CreativeParams and returns the static
 * PubnativeAdapter.getDuration result for it; an empty params list throws
 * IndexOutOfBoundsException before any lookup runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class PubnativeCreativeParamsDurationInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeCreativeParamsDurationInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getDuration((CreativeParams)params.get(0));
    }
}
