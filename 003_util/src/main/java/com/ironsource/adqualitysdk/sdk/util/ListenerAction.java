/*
 * When executed, passes its stored command name and argument list unchanged to the
 * CampaignManager's dispatch method. Nothing runs until execute is called.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class ListenerAction extends BaseTask {
    private String command;
    private CampaignManager dispatcher;
    private List<Object> args;

    ListenerAction(CampaignManager dispatcher, String command, List<Object> args) {
        this.dispatcher = dispatcher;
        this.command = command;
        this.args = args;
    }

    @Override
    public final void execute() {
        this.dispatcher.dispatch(this.command, this.args);
    }
}
