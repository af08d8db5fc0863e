package com.ironsource.adqualitysdk.sdk.util;

final class ReflectionLock {

    /** Wall-clock time in milliseconds. */
    static long timestamp() {
        return System.currentTimeMillis();
    }
}
