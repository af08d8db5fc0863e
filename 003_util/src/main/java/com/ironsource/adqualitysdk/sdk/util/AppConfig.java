package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * How WebViewClientFactory finds a web view's current clients: through the public getters (API 26+) when
 * enabled, otherwise by searching the web view's fields, and those of the object holding the client, down to
 * the given depths within the listed classes (all classes when a list is null).
 */
public final class AppConfig {
    private final boolean webViewClientGetterEnabled = true;
    private final boolean webChromeClientGetterEnabled = true;
    private final List<String> webViewSearchList = null;
    private final int webViewSearchDepth = 1;
    private final List<String> clientSearchList = null;
    private final int clientSearchDepth = 1;

    public final boolean isWebViewClientGetterEnabled() {
        return webViewClientGetterEnabled;
    }

    public final boolean isWebChromeClientGetterEnabled() {
        return webChromeClientGetterEnabled;
    }

    public final List<String> getWebViewSearchList() {
        return webViewSearchList;
    }

    public final int getWebViewSearchDepth() {
        return webViewSearchDepth;
    }

    public final List<String> getClientSearchList() {
        return clientSearchList;
    }

    public final int getClientSearchDepth() {
        return clientSearchDepth;
    }
}
