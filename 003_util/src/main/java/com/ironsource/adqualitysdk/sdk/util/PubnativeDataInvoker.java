/*
 * Takes an Ad from the first element of params and a String from the second, and returns
 * PubnativeAdapter.getData for that pair, so params needs at least two elements.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeDataInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeDataInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        return PubnativeAdapter.getData((Ad)params.get(0), (String)params.get(1));
    }
}
