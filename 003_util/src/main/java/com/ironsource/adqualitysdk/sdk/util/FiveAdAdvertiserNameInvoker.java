/*
 * Gives a script the advertiser name that FiveAdAdapter reads from a FiveAdInterface.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdAdvertiserNameInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdAdvertiserNameInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // An empty argument list throws IndexOutOfBoundsException before the adapter is called.
        return FiveAdAdapter.getAdvertiserName((FiveAdInterface)list.get(0));
    }
}
