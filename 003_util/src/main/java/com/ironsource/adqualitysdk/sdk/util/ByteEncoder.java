package com.ironsource.adqualitysdk.sdk.util;

import android.util.Base64;

/**
 * Encodes the script WebViewScriptInjector loads into a web view, so it travels in a URL as one line.
 */
final class ByteEncoder {

    private ByteEncoder() {
    }

    static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
