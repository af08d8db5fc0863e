/*
 * Decides whether a page load in a WebView gets injected: nothing happens unless the tracker's
 * injectOnPageLoad is set, and a non-empty urlPrefixes list limits injection to URLs that start
 * with one of its entries.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

final class PrefixFilterTask extends BaseTask {

    private TrackerListener listener;
    private WebView view;
    private String url;
    private boolean flag;

    PrefixFilterTask(TrackerListener listener, WebView view, String url, boolean flag) {
        this.listener = listener;
        this.view = view;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        if (listener.tracker.injectOnPageLoad) {
            // A null or empty prefix list means no filtering, so every URL is injected.
            if (listener.tracker.urlPrefixes == null || listener.tracker.urlPrefixes.isEmpty()) {
                TrackerListener.inject(listener, view, url, flag);
            } else {
                for (String prefix : listener.tracker.urlPrefixes) {

                    if (url.startsWith(prefix)) {
                        TrackerListener.inject(listener, view, url, flag);
                        // Stops at the first match so that inject runs once; with prefixes "ab"
                        // and "a", the url "abc" matches both but is injected only once.
                        break;
                    }
                }

            }
        }
    }
}
