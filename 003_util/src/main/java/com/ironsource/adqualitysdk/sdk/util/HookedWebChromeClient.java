/*
 * Sits between a WebView and two WebChromeClients: the app's own (original, possibly null) and the
 * SDK's (sdkClient). Only onJsPrompt and onProgressChanged reach sdkClient, and in both it is
 * called before the app's client. Every other callback goes to original only. When original is
 * null, methods that return a value, and onPermissionRequest, fall back to WebChromeClient's
 * defaults through super, while the other void notifications are dropped.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient the SDK installs on a web view: prompts and progress go to the SDK's client first, then
 * every callback to the app's own client (or the default behaviour when the app set none).
 */
final class HookedWebChromeClient extends WebChromeClient implements WebViewHooks.AdWebListener {
    /**
     * May be null; every method checks it before forwarding.
     */
    private final WebChromeClient original;
    /**
     * Called without a null check, so it must be non-null.
     */
    private final WebChromeClient sdkClient;

    HookedWebChromeClient(WebChromeClient original, WebChromeClient sdkClient) {
        this.original = original;
        this.sdkClient = sdkClient;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // If the SDK client returns true, the prompt ends there: the app's client never sees it,
        // and answering the JsPromptResult is left to the SDK client. On false, the prompt goes on
        // to the app's client or to the default.
        if (sdkClient.onJsPrompt(view, url, message, defaultValue, result)) {
            return true;
        }
        return original != null ? original.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Both clients get every progress update, the SDK first. The app's call runs whatever the
        // SDK client does, unless the SDK client throws.
        sdkClient.onProgressChanged(view, newProgress);
        if (original != null) {
            original.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // Title, icon, touch icon and custom view notifications go only to the app's client;
        // without one, nothing happens.
        if (original != null) {
            original.onReceivedTitle(view, title);
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        if (original != null) {
            original.onReceivedIcon(view, icon);
        }
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (original != null) {
            original.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        if (original != null) {
            original.onShowCustomView(view, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        if (original != null) {
            original.onHideCustomView();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The return value decides whether a new window is created; with no app client, super's
        // default answer is used.
        return original != null ? original.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onRequestFocus(WebView view) {
        if (original != null) {
            original.onRequestFocus(view);
        }
    }

    @Override
    public final void onCloseWindow(WebView window) {
        if (original != null) {
            original.onCloseWindow(window);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Alert, confirm and before-unload dialogs skip the SDK client entirely. A true from the
        // app's client means it will answer the JsResult itself.
        return original != null ? original.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return original != null ? original.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return original != null ? original.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With no app client, neither the app nor super is called, so the callback is not invoked
        // here.
        if (original != null) {
            original.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        if (original != null) {
            original.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        // Unlike the geolocation prompt, a permission request with no app client falls back to
        // WebChromeClient's default handling.
        if (original != null) {
            original.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        if (original != null) {
            original.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return original != null ? original.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // The video poster and loading view come from the app's client, or from super's default,
        // which may be null, when there is no app client.
        return original != null ? original.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return original != null ? original.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        // With no app client, the history callback is not invoked here.
        if (original != null) {
            original.getVisitedHistory(callback);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true promises that filePathCallback will be called; that promise belongs to
        // the app's client, or to super when there is none.
        return original != null ? original.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
