package com.ironsource.adqualitysdk.sdk.util;

final class FetchCompletion implements CompletionListener {
    private Request2 request;
    private CallbackHub.ValueCallback callback;
    private FetchTask outer;

    FetchCompletion(FetchTask task, Request2 request, CallbackHub.ValueCallback callback) {
        this.outer = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onConnected() {
        outer.handler.listener.getTracker().removeListener(this);
        outer.handler.performFetch(request, callback);
    }
}
