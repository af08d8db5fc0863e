/*
 * Fans one bridge callback out into three dispatches of the same name and arguments. One dispatch
 * is direct, with flags true and false, and two are DeferredCommand tasks with phase false and
 * true, scheduled with flags false and true.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class CommandCallback implements BridgeCallback {

    final BridgeContext bridgeContext;

    CommandCallback(BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void invoke(String name, List<Object> args) {
        BridgeContext.dispatchCommand(this.bridgeContext, name, true, false, args);
        BridgeContext.scheduleTask(this.bridgeContext, new DeferredCommand(this, name, false, args), false);
        BridgeContext.scheduleTask(this.bridgeContext, new DeferredCommand(this, name, true, args), true);
    }
}
