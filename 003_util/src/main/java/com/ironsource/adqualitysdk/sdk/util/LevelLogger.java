package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

/**
 * SDK log output by level under the caller's tag. The boolean flags are accepted as the callers
 * pass them; they do not change what is logged.
 */
final class LevelLogger {

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }

    static void logMessage(String tag, String label, String message, boolean flag) {
        Log.d(tag, label + message);
    }

    static void logMessageWithData(String tag, String label, String message, String data, boolean flag) {
        Log.d(tag, label + message + data);
    }
}
