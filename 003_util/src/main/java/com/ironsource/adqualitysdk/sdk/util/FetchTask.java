/*
 * Performs one fetch of a URL for DataRequestHandler. execute first asks the tracker reached
 * through handler.eventSender whether it is connected. If offline, it registers a FetchCompletion,
 * built from this task, the request and the callback, as a tracker listener. If online, it reads
 * the whole response body, stores it in the handler's cache store under key, and then passes it to
 * the callback.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one remote value in the background: a value the server gives is cached under key and
 * handed to the callback; while offline the fetch waits for the connection and runs again.
 */
final class FetchTask extends BaseTask {
    final DataRequestHandler handler;
    private final String url;
    private final DataRequest request;
    private final String key;
    private final PrefsStore.ValueCallback callback;

    FetchTask(DataRequestHandler handler, String url, DataRequest request, String key, PrefsStore.ValueCallback callback) {
        this.handler = handler;
        this.url = url;
        this.request = request;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        // When offline, no connection is opened, nothing is cached and the callback is not called
        // on this run.
        if (!handler.eventSender.getTracker().isConnected()) {
            handler.eventSender.getTracker().addListener(new FetchCompletion(this, request, callback));
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 ends the task silently, and the finally block still
            // disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int count;
                // Copies at most 4096 bytes per read until read returns -1, so a 10,000-byte body
                // needs at least three reads.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            String value = out.toString("UTF-8");
            handler.cacheStore.put(key, value);
            if (callback != null) {
                callback.onValue(value);
            }
        } finally {
            connection.disconnect();
        }
    }
}
