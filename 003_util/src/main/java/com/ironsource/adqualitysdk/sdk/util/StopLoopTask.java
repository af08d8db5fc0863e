/*
 * Stops the loop indirectly: it queues a ResetTask on the worker thread instead of clearing
 * frameScheduled itself.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class StopLoopTask extends BaseTask {
    private FrameDispatcher dispatcher;

    StopLoopTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void execute() {
        ListenerRegistry.postOnWorkerThread(new ResetTask(this.dispatcher));
    }
}
