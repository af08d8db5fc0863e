/*
 * Installs wrapper clients on a WebView while holding the WebView and the installed WebViewClient
 * wrapper only through weak references, so it does not keep them alive. Each install asks
 * WebViewClientFactory for the WebView's current client and sets a Hooked wrapper that combines
 * that client with the one passed in. Failures are passed to ErrorReporter instead of being
 * thrown. clientAttached records whether the latest WebViewClient install succeeded.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewController {
    private WeakReference<WebView> webViewRef;
    private WeakReference<WebViewHooks.AdWebListener> listenerRef;
    private boolean clientAttached;
    /**
     * Four key characters set once in the static block and read only by decode.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;

    static {
        cipherKey2 = '\ub201';
        cipherKey1 = '\u5f2c';
        cipherKey3 = '\u1625';
        cipherKey0 = '\uec62';
    }

    public WebViewController(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    /**
     * Returns the tracked WebView instance.
     */
    public final WebView getWebView() {
        // Returns null once the WebView has been garbage collected.
        return webViewRef.get();
    }

    /**
     * Returns the registered WebViewClient.
     */
    public final WebViewHooks.AdWebListener getListener() {
        // Null before the first successful WebViewClient install, or once the wrapper has been
        // collected.
        return listenerRef != null ? listenerRef.get() : null;
    }

    private void setListener(WebViewHooks.AdWebListener listener) {
        listenerRef = new WeakReference<WebViewHooks.AdWebListener>(listener);
    }

    private static void retainListener(WebViewHooks.AdWebListener listener) {
        new WeakReference<WebViewHooks.AdWebListener>(listener);
    }

    /**
     * Attaches the given WebViewClient to the internal WebView instance.
     */
    public final void setWebViewClient(final WebViewClient client) {
        // With no live WebView nothing is installed and the method ends with clientAttached false.
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient hookedWebViewClient = WebViewClientFactory.getHookedWebViewClient(webView);
                // The wrapper receives both the WebView's current client and the new client.
                HookedWebViewClient listener = new HookedWebViewClient(hookedWebViewClient, client);
                setListener(listener);
                webView.setWebViewClient(listener);
                // Set only after the WebView accepted the wrapper without an exception.
                clientAttached = true;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decode("",
                        16 + Color.alpha(0)).intern(),
                        decode("",
                        27 - TextUtils.indexOf("", "", 0)).intern(), e, false);
            }
        }
        // Reached when the WebView is gone or the install threw.
        clientAttached = false;
    }

    /**
     * Attaches the given WebChromeClient to the internal WebView instance.
     */
    public final void setWebChromeClient(final WebChromeClient client) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient hookedWebChromeClient = WebViewClientFactory.getHookedWebChromeClient(webView);
                // With no current chrome client nothing is installed and no error is reported.
                if (null == hookedWebChromeClient) {
                    return;
                }
                // A current client that is already a HookedWebChromeClient is left in place, so
                // wrappers are never nested; in that case the passed client is not installed.
                if (!(hookedWebChromeClient instanceof HookedWebChromeClient)) {
                    HookedWebChromeClient listener = new HookedWebChromeClient(hookedWebChromeClient, client);
                    retainListener(listener);
                    webView.setWebChromeClient(listener);
                }
            } catch (Exception e) {
                String tag = decode("",
                        17 + ExpandableListView.getPackedPositionChild(0L)).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorReporter.report(tag,
                        decode("",
                        29 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false);
            }
        }
    }

    /**
     * Checks if the WebViewClient has been attached internally.
     */
    public final boolean isClientAttached() {
        // Only setWebViewClient changes this; chrome client installs leave it as it was.
        return clientAttached;
    }

    // Decodes an obfuscated string literal, two characters per block.
    private static String decode(String encoded, int length) {
        // Works through the input two characters at a time. Each pair goes through 16 rounds in
        // which each half is reduced by a mix of the other half, shifted left by 4 and right by 5,
        // the key characters and a running sum that drops by a fixed step each round. The result
        // is cut to length characters. The input must have an even number of characters, and
        // length must not exceed the input length.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The shared static index is only used under this lock, so concurrent calls cannot change
        // each other's position.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < input.length) {
                block[0] = input[CipherState.index];
                block[1] = input[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey2 ^ (block[0] >>> 5) + cipherKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey0 ^ (block[1] >>> 5) + cipherKey1;
                    sum -= 40503;
                }
                output[CipherState.index] = block[0];
                output[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Only the first length characters are kept, so any extra characters in the last block
            // are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }
}
