/*
 * Gives a script the app id that FiveAdAdapter reads from a FiveAdConfig.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdConfig;

import java.util.List;

final class FiveAdAppIdInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAppIdInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Only index 0 is read, and it must be a FiveAdConfig or the cast fails.
        return FiveAdAdapter.getAppId((FiveAdConfig) list.get(0));
    }
}
