package com.ironsource.adqualitysdk.sdk.util;

final class FetchCompletion implements ConnectivityListener {
    private DataRequest request;
    private CallbackHub.ValueCallback callback;
    private FetchTask task;

    FetchCompletion(FetchTask task, DataRequest request, CallbackHub.ValueCallback callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onConnected() {
        task.handler.eventSender.getTracker().removeListener(this);
        task.handler.performFetch(request, callback);
    }
}
