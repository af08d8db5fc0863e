/*
 * Lets a script set a listener on a Facebook AdView through FacebookAdapter.setListener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.List;

final class FacebookAdViewSetListenerInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdViewSetListenerInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Reads the view at index 0 and the AdListener at index 1, and returns null once the
        // listener is set.
        FacebookAdapter.setListener((AdView)list.get(0), (AdListener)list.get(1));
        return null;
    }
}
