/*
 * Gives a script the placement types that HyprMxAdapter returns, with no input.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class HyprMxPlacementTypesInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxPlacementTypesInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Neither the list nor the callback is read, so an empty list works.
        return HyprMxAdapter.getPlacementTypes();
    }
}
