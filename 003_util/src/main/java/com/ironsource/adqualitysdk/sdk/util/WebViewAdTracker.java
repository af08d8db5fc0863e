package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Tracks the web views WebViewTracker finds; the target of their events is the activity showing them.
 */
final class WebViewAdTracker extends WebViewBridgeTracker<Activity> {

    @Override
    final Activity resolveTarget(WebView webView) {
        return ViewUtils.getActivity(webView);
    }
}
