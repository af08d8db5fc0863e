/*
 * Looks up an asset of the Ad at index 0 by the String key at index 1 through
 * PubnativeAdapter.getAsset.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class PubnativeAssetInvoker implements Adapter.Invoker {
    private PubnativeAdapter adapter;

    PubnativeAssetInvoker(PubnativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, BridgeCallback callback) {
        // Both elements are needed; a list with fewer than two throws IndexOutOfBoundsException.
        return PubnativeAdapter.getAsset((Ad)params.get(0), (String)params.get(1));
    }
}
