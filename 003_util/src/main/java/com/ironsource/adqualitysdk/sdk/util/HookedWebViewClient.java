/*
 * Sits between a WebView and two WebViewClients: the app's own (original, possibly null) and the
 * SDK's (sdkClient). Both URL-loading overloads, onPageStarted and onPageFinished reach sdkClient
 * before the app's client; every other callback goes only to original. When original is null,
 * methods that return a value fall back to WebViewClient's defaults through super. So do the
 * WebResourceRequest error callback, certificate, auth, form resubmission, unhandled key and safe
 * browsing calls. Plain notifications such as onLoadResource or the older onReceivedError overload
 * are dropped.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient the SDK installs on a web view: page and URL callbacks go to the SDK's client first, then
 * every callback to the app's own client (or the default behaviour when the app set none). A URL the SDK's
 * client takes is not loaded.
 */
final class HookedWebViewClient extends WebViewClient implements WebViewHooks.AdWebListener {
    /**
     * May be null; it is checked before every forward.
     */
    private final WebViewClient original;
    /**
     * Used without a null check in four methods, so it must be non-null.
     */
    private final WebViewClient sdkClient;

    HookedWebViewClient(WebViewClient original, WebViewClient sdkClient) {
        this.original = original;
        this.sdkClient = sdkClient;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If the SDK client returns true, the WebView does not load the URL and the app's client
        // is never asked; otherwise the app's answer, or super's, decides.
        if (sdkClient.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return original != null ? original.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same chain as the String overload, for the WebResourceRequest form.
        if (sdkClient.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return original != null ? original.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The SDK client sees the page start before the app's client. The app still gets the call
        // whatever the SDK client does, unless the SDK client throws.
        sdkClient.onPageStarted(view, url, favicon);
        if (original != null) {
            original.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Same order for page finish.
        sdkClient.onPageFinished(view, url);
        if (original != null) {
            original.onPageFinished(view, url);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        if (original != null) {
            original.onLoadResource(view, url);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        if (original != null) {
            original.onPageCommitVisible(view, url);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Interception is left to the app's client. A non-null response it returns replaces the
        // network load; with no app client, super's default is used.
        return original != null ? original.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return original != null ? original.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older error callback is dropped when there is no app client, while the
        // WebResourceRequest overload below falls back to super.
        if (original != null) {
            original.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (original != null) {
            original.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (original != null) {
            original.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (original != null) {
            // Form resubmission falls back to super, which by default does not resend.
            original.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (original != null) {
            original.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With no app client, SSL errors go to WebViewClient's default, which cancels the load.
        if (original != null) {
            original.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (original != null) {
            original.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Auth requests likewise go to super's default when there is no app client, and that
        // default cancels the request.
        if (original != null) {
            original.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // The app's client decides which key events the WebView leaves to the app.
        return original != null ? original.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (original != null) {
            original.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Scale and login notifications are dropped when there is no app client.
        if (original != null) {
            original.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (original != null) {
            original.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The app's answer says whether it handled the loss of the render process; without an app
        // client, super's default answers.
        return original != null ? original.onRenderProcessGone(view, detail) : super.onRenderProcessGone(view, detail);
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // With no app client, safe browsing hits get the platform default.
        if (original != null) {
            original.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
