package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * Deferred form of one layout change: it keeps the argument list built in onLayoutChange and, in
 * execute, calls the listener's target with the listener's request and context.
 */
final class LayoutTask extends BaseTask {
    private List args;

    private LayoutChangeListener listener;

    LayoutTask(LayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void execute() {
        listener.target.invoke(listener.request, listener.bridgeContext, args);
    }

}
