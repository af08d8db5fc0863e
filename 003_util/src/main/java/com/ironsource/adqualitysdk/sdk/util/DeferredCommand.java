/*
 * Replays a command later: when run, it dispatches the stored name and arguments through the
 * callback's BridgeContext, with the third flag false and the stored phase as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class DeferredCommand extends BaseTask {
    private String command;
    private boolean phase;
    private CommandCallback callback;
    private List<Object> args;

    DeferredCommand(CommandCallback commandCallback, String command, boolean phase, List<Object> args) {
        this.callback = commandCallback;
        this.command = command;
        this.phase = phase;
        this.args = args;
    }

    @Override
    public final void execute() {
        BridgeContext.dispatchCommand(this.callback.bridgeContext, this.command, false, this.phase, this.args);
    }
}
