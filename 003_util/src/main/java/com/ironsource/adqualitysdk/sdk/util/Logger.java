package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

/**
 * SDK log output under the caller's tag. The boolean flags of the report forms are accepted as
 * the callers pass them; they do not change what is logged.
 */
final class Logger {

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }

    static void error(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }

    static void logException(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }

    static void logWithError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    static void report(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }

    static void report(String tag, String message, Throwable error, boolean flag1, boolean flag2, boolean flag3) {
        Log.e(tag, message, error);
    }

    static String describe(Throwable error) {
        return String.valueOf(error);
    }
}
