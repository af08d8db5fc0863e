/*
 * Gives a script the slot id that FiveAdAdapter reads from a FiveAdCustomLayout.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.List;

final class FiveAdCustomLayoutSlotIdInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdCustomLayoutSlotIdInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be a FiveAdCustomLayout; a null there passes the cast unchanged.
        return FiveAdAdapter.getSlotId((FiveAdCustomLayout)list.get(0));
    }
}
