/*
 * Runs a done callback as a task: execute() calls onDone() on the callback given to the
 * constructor.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class DoneTask extends BaseTask {
    private PrefsStore.DoneCallback callback;

    DoneTask(PrefsStore.DoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onDone();
    }
}
