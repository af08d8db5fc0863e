package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class AdapterInfo$2 implements AdapterInfo.Invoker {
    private AdapterInfo adapter;

    AdapterInfo$2(AdapterInfo adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
        this.adapter.setText((String) AdapterInfo.access$000(list, String.class));
        return AdapterInfo.access$100(this.adapter);
    }
}
