/*
 * Script function that stores its first argument, taken as a String, as the adapter's text, then
 * returns the stored text.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class AdapterSetTextInvoker implements Adapter.Invoker {
    private Adapter adapter;

    AdapterSetTextInvoker(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        this.adapter.setText((String) Adapter.getArg(list, String.class));
        return Adapter.getText(this.adapter);
    }
}
