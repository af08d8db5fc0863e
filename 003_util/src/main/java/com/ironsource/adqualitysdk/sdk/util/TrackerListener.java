package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

/**
 * Listens to one tracked web view's bridge for its tracker. A page request is checked against the tracker's
 * URL prefixes on the worker thread (PrefixFilterTask); one that passes is read on the main thread
 * (OriginalUrlTask) and raised as the tracker's click (OriginalUrlReport).
 */
final class TrackerListener implements WebViewEventListener {

    final WebViewTracker2<?> tracker;

    TrackerListener(WebViewTracker2<?> tracker) {
        this.tracker = tracker;
    }

    static void inject(TrackerListener listener, WebView view, String url, boolean flag) {
        TaskExecutor.post(new OriginalUrlTask(listener, view, url, flag));
    }

    @Override
    public final void onRequestHandled(WebView view, String url, boolean success) {
        TaskExecutor.execute(new PrefixFilterTask(this, view, url, success));
    }

    @Override
    public final void onPageStarted(WebView view, String url) {
    }

    @Override
    public final void onPageFinished(WebView view) {
    }

    @Override
    public final void onPageError(WebView view, String url, String description) {
    }
}
