/*
 * Callback contract for WebView events: handled requests with a page-change flag, prompts, page
 * loads, and messages from a named bridge.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onRequestHandled(WebView view, String url, boolean pageChanged);

    void onPrompt(WebView view, String message);

    void onPageLoad(WebView view);

    void onBridgeMessage(WebView view, String bridgeName, String data);
}
