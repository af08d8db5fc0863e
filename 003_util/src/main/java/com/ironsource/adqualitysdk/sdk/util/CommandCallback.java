package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class CommandCallback implements BridgeCallback {

    final BridgeContext bridgeContext;

    CommandCallback(BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void invoke(String str, List<Object> list) {
        BridgeContext.dispatchCommand(this.bridgeContext, str, true, false, list);
        BridgeContext.scheduleTask(this.bridgeContext, new DeferredCommand(this, str, false, list), false);
        BridgeContext.scheduleTask(this.bridgeContext, new DeferredCommand(this, str, true, list), true);
    }
}
