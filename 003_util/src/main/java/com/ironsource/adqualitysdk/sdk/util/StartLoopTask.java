/*
 * Calls startFrameLoop, which does nothing while the loop runs or when no listener is registered.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class StartLoopTask extends BaseTask {
    private FrameDispatcher dispatcher;

    StartLoopTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void execute() {
        this.dispatcher.startFrameLoop();
    }
}
