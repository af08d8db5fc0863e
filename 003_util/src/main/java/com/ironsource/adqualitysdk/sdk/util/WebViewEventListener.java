package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onRequestHandled(WebView view, String url, boolean success);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view);

    void onPageError(WebView view, String url, String description);
}
