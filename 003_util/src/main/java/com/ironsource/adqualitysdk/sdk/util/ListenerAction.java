package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class ListenerAction extends BaseTask {
    private String command;
    private CampaignManager dispatcher;
    private List<Object> args;

    ListenerAction(CampaignManager commandDispatcher, String str, List<Object> list) {
        this.dispatcher = commandDispatcher;
        this.command = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        this.dispatcher.dispatch(this.command, this.args);
    }
}
