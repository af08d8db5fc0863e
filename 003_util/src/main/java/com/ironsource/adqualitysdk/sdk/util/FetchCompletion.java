/*
 * Waits for connectivity on behalf of a FetchTask. On onConnected it unregisters itself from the
 * tracker and reruns the handler's performFetch with the same request and callback.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class FetchCompletion implements ConnectivityListener {
    private DataRequest request;
    private PrefsStore.ValueCallback callback;
    private FetchTask task;

    FetchCompletion(FetchTask task, DataRequest request, PrefsStore.ValueCallback callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onConnected() {
        // The listener is removed before refetching, so a later connection event does not start
        // another fetch.
        task.handler.eventSender.getTracker().removeListener(this);
        task.handler.performFetch(request, callback);
    }
}
