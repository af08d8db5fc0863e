/*
 * Passes the StaticResource held first in params to the static PubnativeAdapter.getCreativeType
 * and returns its result unchanged to the bridge, ignoring any further elements in the list.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class PubnativeCreativeTypeInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeCreativeTypeInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getCreativeType((StaticResource)params.get(0));
    }
}
