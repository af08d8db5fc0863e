package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class AdapterInfo$5 implements AdapterInfo.Invoker {
    private AdapterInfo adapter;

    AdapterInfo$5(AdapterInfo adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        // Only the first element is used. An empty list throws IndexOutOfBoundsException, and a
        // non-String element throws ClassCastException.
        return AdapterInfo.access$200(this.adapter, (String) list.get(0));
    }
}
