/*
 * Reads the WebView's original URL and the target the tracker resolves for that view, then hands
 * both, with this task, to an OriginalUrlReport task.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

final class OriginalUrlTask extends BaseTask {

    final TrackerListener listener;
    final WebView view;
    final String url;
    final boolean flag;

    OriginalUrlTask(TrackerListener listener, WebView view, String url, boolean flag) {
        this.listener = listener;
        this.view = view;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        final String originalUrl = view.getOriginalUrl();
        final Object target = listener.tracker.resolveTarget(view);
        // The report runs as its own task through TaskExecutor, not inline in this method.
        TaskExecutor.execute(new OriginalUrlReport(this, originalUrl, target));
    }
}
