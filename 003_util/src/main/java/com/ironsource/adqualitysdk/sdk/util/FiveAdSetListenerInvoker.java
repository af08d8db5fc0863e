/*
 * Lets a script set a FiveAdListener on a FiveAdInterface through FiveAdAdapter.setListener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.List;

final class FiveAdSetListenerInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdSetListenerInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Needs the ad at index 0 and the listener at index 1; a shorter list throws
        // IndexOutOfBoundsException.
        FiveAdAdapter.setListener((FiveAdInterface)list.get(0), (FiveAdListener)list.get(1));
        return null;
    }
}
