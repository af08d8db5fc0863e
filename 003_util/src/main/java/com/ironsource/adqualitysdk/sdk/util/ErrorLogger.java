package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

/**
 * Logs errors of script commands. Callers pass either a tag or the context object of the running
 * script; the latter is logged under its string form.
 */
final class ErrorLogger {

    static void log(Object tag, String message, Throwable error) {
        Log.e(String.valueOf(tag), message, error);
    }
}
