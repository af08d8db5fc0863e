/*
 * Gives a script the placement id that FacebookAdapter reads from a Facebook AdView.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.AdView;

import java.util.List;

final class FacebookAdViewPlacementIdInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdViewPlacementIdInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // The first argument must be an AdView, or the cast throws ClassCastException.
        return FacebookAdapter.getPlacementId((AdView)list.get(0));
    }
}
