/*
 * Lets a script set a FiveAdLoadListener on a FiveAdInterface through
 * FiveAdAdapter.setLoadListener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.List;

final class FiveAdSetLoadListenerInvoker implements Adapter.Invoker {
    private FiveAdAdapter adapter;

    FiveAdSetLoadListenerInvoker(FiveAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // The ad comes from index 0 and the load listener from index 1, and the script gets null
        // back.
        FiveAdAdapter.setLoadListener((FiveAdInterface)list.get(0), (FiveAdLoadListener)list.get(1));
        return null;
    }
}
