/*
 * Drops a listener from the dispatcher's map. The loop stays scheduled and posts nothing for this
 * listener on later frames.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class RemoveTask extends BaseTask {
    private FrameDispatcher dispatcher;
    private FrameListener task;

    RemoveTask(FrameDispatcher frameDispatcher, FrameListener task) {
        this.dispatcher = frameDispatcher;
        this.task = task;
    }

    @Override
    public final void execute() {
        this.dispatcher.callbacks.remove(this.task);
    }
}
