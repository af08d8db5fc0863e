/*
 * Gives a script the placement id that FacebookAdapter reads from a Facebook Ad.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.Ad;

import java.util.List;

final class FacebookAdPlacementIdInvoker implements Adapter.Invoker {
    private FacebookAdapter adapter;

    FacebookAdPlacementIdInvoker(FacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must hold an Ad; otherwise the cast throws ClassCastException.
        return FacebookAdapter.getPlacementId((Ad)list.get(0));
    }
}
