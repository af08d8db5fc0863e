package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

final class DebugLogger {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
