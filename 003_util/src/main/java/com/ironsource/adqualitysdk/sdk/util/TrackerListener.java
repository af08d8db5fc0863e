package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

/**
 * Listens to one tracked web view's bridge for its tracker. A page request is checked against the tracker's
 * URL prefixes on the worker thread (PrefixFilterTask); one that passes is read on the main thread
 * (OriginalUrlTask) and raised as the tracker's click (OriginalUrlReport). The page's messages, a navigation
 * to the bridge's URL and a prompt, go to the tracker, which reads each as JSON and raises it as its click.
 */
final class TrackerListener implements WebViewEventListener {

    final WebViewBridgeTracker<?> tracker;

    TrackerListener(WebViewBridgeTracker<?> tracker) {
        this.tracker = tracker;
    }

    static void inject(TrackerListener listener, WebView view, String url, boolean flag) {
        TaskExecutor.post(new OriginalUrlTask(listener, view, url, flag));
    }

    @Override
    public final void onRequestHandled(WebView view, String url, boolean pageChanged) {
        TaskExecutor.execute(new PrefixFilterTask(this, view, url, pageChanged));
    }

    // A page's prompt: its message goes to the tracker.
    @Override
    public final void onPrompt(WebView view, String message) {
        tracker.onMessage(view, message);
    }

    // A page's start, finish or full progress carries no message; the script is injected again on layout.
    @Override
    public final void onPageLoad(WebView view) {
    }

    // A navigation to the bridge's URL: the data after its prefix is a message for the tracker.
    @Override
    public final void onBridgeMessage(WebView view, String bridgeName, String data) {
        tracker.onMessage(view, data);
    }
}
