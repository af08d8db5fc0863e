/*
 * Lets a script set a FiveAdViewEventListener on a FiveAdInterface through
 * FiveAdAdapter.setViewEventListener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.List;

final class FiveAdSetViewEventListenerInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdSetViewEventListenerInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 holds the ad and index 1 the view-event listener; a value of any other type at
        // either index throws ClassCastException.
        FiveAdAdapter.setViewEventListener((FiveAdInterface)list.get(0), (FiveAdViewEventListener)list.get(1));
        return null;
    }
}
