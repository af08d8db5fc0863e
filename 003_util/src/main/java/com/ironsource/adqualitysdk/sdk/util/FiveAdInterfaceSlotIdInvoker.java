/*
 * Bridge function that returns the slot id of the FiveAdInterface at index 0.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdInterfaceSlotIdInvoker implements Adapter.Invoker  {
    private FiveAdAdapter adapter;

    FiveAdInterfaceSlotIdInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only index 0 is read; the callback and the adapter field are unused.
     */
    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Casts index 0 to FiveAdInterface and returns whatever getText gives back.
        return FiveAdAdapter.getSlotId((FiveAdInterface)list.get(0));
    }
}
