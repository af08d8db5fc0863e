package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.List;

final class HyprMxAdapter$4 implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxAdapter$4(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback commandArgs) {
        // Reads only index 0 as an OfferCacheEntity; an empty list throws
        // IndexOutOfBoundsException.
        return HyprMxAdapter.access$100((OfferCacheEntity)list.get(0));
    }
}
