/*
 * Gives a script the placement type that HyprMxAdapter returns for a String argument.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class HyprMxPlacementTypeInvoker implements Adapter.Invoker {
    private HyprMxAdapter adapter;

    HyprMxPlacementTypeInvoker(HyprMxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback callback) {
        // Index 0 must be a String; a null there passes the cast and reaches getPlacementType.
        return HyprMxAdapter.getPlacementType((String)list.get(0));
    }
}
