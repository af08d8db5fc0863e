/*
 * Casts the first element of params to Ad and returns the static PubnativeAdapter.getZoneId result
 * for it; any extra elements in params are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeZoneIdInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeZoneIdInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getZoneId((Ad)params.get(0));
    }
}
