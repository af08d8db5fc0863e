/*
 * Casts the first call argument to a HyprMX OfferCacheEntity and returns its id through
 * HyprMxAdapter.getId; the callback and any further arguments are ignored.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.List;

final class HyprMxOfferCacheEntityIdInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxOfferCacheEntityIdInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Reads only index 0 as an OfferCacheEntity; an empty list throws
        // IndexOutOfBoundsException.
        return HyprMxAdapter.getId((OfferCacheEntity)list.get(0));
    }
}
