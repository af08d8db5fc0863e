package com.ironsource.adqualitysdk.sdk.util;

/**
 * Types of the SDK's web view hooks.
 */
final class WebViewHooks {

    private WebViewHooks() {
    }

    /**
     * A client the SDK installed on a web view around the app's own (HookedWebViewClient, HookedWebChromeClient).
     */
    interface AdWebListener {
    }
}
