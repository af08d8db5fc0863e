/*
 * Gives a script the ad title that FiveAdAdapter reads from a FiveAdInterface.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdTitleInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdTitleInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must hold a FiveAdInterface, or the cast throws ClassCastException.
        return FiveAdAdapter.getAdTitle((com.five_corp.ad.FiveAdInterface)list.get(0));
    }
}
