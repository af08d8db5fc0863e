/*
 * Posted by resume to restart the frame loop, but only if it is idle and listeners remain.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ResumeLoopTask extends BaseTask {
    private FrameDispatcher dispatcher;

    ResumeLoopTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void execute() {
        this.dispatcher.startFrameLoop();
    }
}
