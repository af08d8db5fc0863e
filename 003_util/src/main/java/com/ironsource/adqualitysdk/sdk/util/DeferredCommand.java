package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class DeferredCommand extends BaseTask {
    private String command;
    private boolean flag;
    private CommandCallback callback;
    private List<Object> args;

    DeferredCommand(CommandCallback commandCallback, String str, boolean z, List<Object> list) {
        this.callback = commandCallback;
        this.command = str;
        this.flag = z;
        this.args = list;
    }

    @Override
    public final void execute() {
        BridgeContext.dispatchCommand(this.callback.bridgeContext, this.command, false, this.flag, this.args);
    }
}
