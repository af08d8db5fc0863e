package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

/**
 * Logs errors caught on the SDK's paths. The boolean flags are accepted as the callers pass
 * them; they do not change what is logged.
 */
final class ErrorReporter {

    static void report(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }

    static void report(String tag, String message, String detail, Throwable error) {
        Log.e(tag, message + detail, error);
    }

    static void report(String tag, String message, Throwable error, boolean flag1, boolean flag2, boolean flag3) {
        Log.e(tag, message, error);
    }
}
