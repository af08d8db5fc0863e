/*
 * Connects one WebView to a set of event listeners. getInstance caches one bridge per WebView in a
 * weak map, and the constructor installs a WebViewClient and a WebChromeClient through a
 * WebViewController. Those clients turn page starts and finishes, reaching 100% progress,
 * navigations, JS prompts and URLs beginning with the bridge name into callbacks on the bridge.
 * Each callback is passed to every registered listener by iterating over a copy of the set.
 * refreshWebViewClient and refreshChromeClient install new clients of the same kind, whose
 * per-page state starts over.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewBridge implements WebViewEventListener {

    /**
     * Keys are weak, so an entry can be dropped once its WebView is no longer strongly reachable
     * elsewhere, and a bridge does not keep its WebView alive through this map.
     */
    private static Map<WebView, WebViewBridge> instances = new WeakHashMap<>();

    /**
     * bridgeName is only used when the bridge is first created; a later call for the same WebView
     * with another name gets the existing bridge with its first prefix.
     */
    public static WebViewBridge getInstance(WebView webView, final String bridgeName) {
        WebViewBridge bridge = instances.get(webView);
        if (bridge == null) {
            bridge = new WebViewBridge(webView, bridgeName);
            instances.put(webView, bridge);
        }
        return bridge;
    }

    private WebViewController controller;

    private Set<WebViewEventListener> listeners = new HashSet<>();

    /**
     * A navigation URL starting with this prefix is treated as a message and not loaded; the text
     * after the prefix becomes the message data.
     */
    String bridgeName;

    private WebViewBridge(WebView webView, final String bridgeName) {
        this.bridgeName = bridgeName;
        controller = new WebViewController(webView);
        controller.setWebViewClient(new WebViewClient() {

            // These flags and the saved URL belong to this client instance only, so installing a
            // new client through refreshWebViewClient starts them again from false and null.
            private boolean pageLoading = false;
            private boolean pageFinished = false;
            private String originalUrl = null;

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageLoad is sent on page start, on page finish and at 100% progress, so
                // listeners can receive it several times for one page.
                WebViewBridge.this.onPageLoad(view);
                pageLoading = true;
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                WebViewBridge.this.onPageLoad(view);
                pageLoading = false;
                pageFinished = true;
                // The first finished page's original URL becomes the baseline that hasPageChanged
                // compares against.
                if (originalUrl == null) {
                    originalUrl = view.getOriginalUrl();
                }
            }


            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for a bridge URL stops the WebView from navigating to it.
                if (handleBridgeUrl(view, url))
                    return true;

                // Save the original URL.
                if (originalUrl == null) {
                    originalUrl = view.getOriginalUrl();
                }
                // pageChanged is computed from the flags before they are reset below.
                WebViewBridge.this.onRequestHandled(view, url, hasPageChanged(view));
                // Setting finished here means the next onPageStarted leaves pageLoading and
                // pageFinished both true, so the navigation after that reports a page change.
                pageFinished = true;
                pageLoading = false;
                return false;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // On API 24 and above the request form is routed through the String overload, so
                // both paths share the same bridge and change logic.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            // True while loading after a finished page, or when the original URL differs from the saved one.
            private boolean hasPageChanged(WebView view) {
                // Example: the first page finishes (pageFinished true) and a new load starts
                // (pageLoading true), then a navigation arrives, so the result is true; before any
                // page has finished, only a differing original URL makes it true.
                return (pageLoading && pageFinished)
                        || ((view.getOriginalUrl() != null) && (originalUrl != null) && !view.getOriginalUrl().equals(originalUrl));
            }

            private boolean handleBridgeUrl(WebView webView, final String url) {
                if (url.startsWith(WebViewBridge.this.bridgeName)) {

                    // The baseline is reset to the current original URL on each bridge message, so
                    // later change checks are relative to the page that sent the message.
                    originalUrl = webView.getOriginalUrl();

                    // Example: with bridge name "app:" the URL "app:ready" yields data "ready".
                    final String data = url.substring(WebViewBridge.this.bridgeName.length());
                    WebViewBridge.this.onBridgeMessage(webView, WebViewBridge.this.bridgeName, data);
                    return true;
                }
                return false;
            }
        });
        controller.setWebChromeClient(new WebChromeClient() {
            // progressDone limits the 100% onPageLoad to once for the lifetime of this chrome
            // client, not once per page.
            private boolean progressDone = false;

            @Override
            public boolean onJsPrompt(WebView view, String url, final String message, String defaultValue, JsPromptResult result) {
                WebViewBridge.this.onPrompt(view, message);
                // Returning false leaves the prompt to the WebView's default handling; the bridge
                // only reports the message.
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!progressDone && newProgress == 100) {
                    progressDone = true;
                    WebViewBridge.this.onPageLoad(view);
                }
            }
        });
    }

    /**
     * Builds a fresh client with the same logic as the constructor's, so all page-tracking state
     * starts over from false and null.
     */
    public final void refreshWebViewClient() {
        controller.setWebViewClient(new WebViewClient() {

            private boolean pageLoading = false;
            private boolean pageFinished = false;
            private String originalUrl = null;

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewBridge.this.onPageLoad(view);
                pageLoading = true;
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                WebViewBridge.this.onPageLoad(view);
                pageLoading = false;
                pageFinished = true;
                if (originalUrl == null) {
                    originalUrl = view.getOriginalUrl();
                }
            }


            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleBridgeUrl(view, url))
                    return true;

                // Save the original URL.
                if (originalUrl == null) {
                    originalUrl = view.getOriginalUrl();
                }
                WebViewBridge.this.onRequestHandled(view, url, hasPageChanged(view));
                pageFinished = true;
                pageLoading = false;
                return false;

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            // True while loading after a finished page, or when the original URL differs from the saved one.
            private boolean hasPageChanged(WebView view) {
                return (pageLoading && pageFinished)
                        || ((view.getOriginalUrl() != null) && (originalUrl != null) && !view.getOriginalUrl().equals(originalUrl));
            }

            private boolean handleBridgeUrl(WebView webView, final String url) {
                if (url.startsWith(bridgeName)) {

                    originalUrl = webView.getOriginalUrl();

                    final String data = url.substring(bridgeName.length());
                    WebViewBridge.this.onBridgeMessage(webView, bridgeName, data);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A new chrome client resets progressDone, so the 100% onPageLoad can fire again once.
     */
    public final void refreshChromeClient() {
        controller.setWebChromeClient(new WebChromeClient() {
            private boolean progressDone = false;

            @Override
            public boolean onJsPrompt(WebView view, String url, final String message, String defaultValue, JsPromptResult result) {
                WebViewBridge.this.onPrompt(view, message);

                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!progressDone && newProgress == 100) {
                    progressDone = true;
                    WebViewBridge.this.onPageLoad(view);
                }
            }
        });
    }


    /**
     * Set semantics make a repeated add of the same listener register it only once.
     */
    public final void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reflects only the outcome of the most recent WebViewClient install.
     */
    public final boolean isClientAttached() {
        return controller.isClientAttached();
    }

    public final WebView getWebView() {
        return controller.getWebView();
    }

    public final WebViewHooks.AdWebListener getListener() {
        return controller.getListener();
    }

    @Override
    public final void onPageLoad(WebView webView) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException; a null entry, which a HashSet allows, is
        // skipped.
        Set<WebViewEventListener> webViewEventListeners = new HashSet<>(listeners);
        for (WebViewEventListener e : webViewEventListeners) {
            if (null != e)
                e.onPageLoad(webView);
        }
    }

    @Override
    public final void onBridgeMessage(WebView webView, String bridgeName, String data) {
        Set<WebViewEventListener> webViewEventListeners = new HashSet<>(listeners);
        for (WebViewEventListener e : webViewEventListeners) {
            if (null != e)
                e.onBridgeMessage(webView, bridgeName, data);
        }
    }

    @Override
    public final void onRequestHandled(WebView webView, String url, boolean pageChanged) {
        Set<WebViewEventListener> webViewEventListeners = new HashSet<>(listeners);
        for (WebViewEventListener e : webViewEventListeners) {
            if (null != e)
                e.onRequestHandled(webView, url, pageChanged);
        }
    }

    @Override
    public final void onPrompt(WebView webView, String message) {
        Set<WebViewEventListener> webViewEventListeners = new HashSet<>(listeners);
        for (WebViewEventListener e : webViewEventListeners) {
            if (null != e)
                e.onPrompt(webView, message);
        }
    }
}
