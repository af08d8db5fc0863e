/*
 * Clears frameScheduled, so the next FrameLoop run stops rescheduling itself and drops the cached
 * frame callback.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ResetTask extends BaseTask {
    private FrameDispatcher dispatcher;

    ResetTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void execute() {
        this.dispatcher.frameScheduled = false;
    }
}
