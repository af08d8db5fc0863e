package com.ironsource.adqualitysdk.sdk.util;

final class DoneTask extends BaseTask {
    private CallbackHub.DoneCallback callback;

    DoneTask(CallbackHub.DoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onDone();
    }
}
