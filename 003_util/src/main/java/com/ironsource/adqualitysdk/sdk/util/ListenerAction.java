package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class ListenerAction extends BaseTask {
    private String command;
    private CommandDispatcher dispatcher;
    private List<Object> args;

    ListenerAction(CommandDispatcher commandDispatcher, String str, List<Object> list) {
        this.dispatcher = commandDispatcher;
        this.command = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        CommandDispatcher.dispatchListener(this.dispatcher, this.command, this.args);
    }
}
