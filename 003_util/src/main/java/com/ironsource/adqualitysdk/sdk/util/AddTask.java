/*
 * Registers a listener with the dispatcher by wrapping it in a task that calls onFrame, then
 * starts the frame loop if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class AddTask extends BaseTask {
    final FrameListener task;
    private FrameDispatcher dispatcher;

    AddTask(FrameDispatcher frameDispatcher, FrameListener callback) {
        this.dispatcher = frameDispatcher;
        this.task = callback;
    }

    @Override
    public final void execute() {
        // The map is keyed by listener, so adding the same listener again replaces its wrapper
        // instead of calling it twice.
        this.dispatcher.callbacks.put(this.task, new BaseTask() {
            @Override
            public final void execute() {
                task.onFrame();
            }
        });
        this.dispatcher.startFrameLoop();
    }
}
