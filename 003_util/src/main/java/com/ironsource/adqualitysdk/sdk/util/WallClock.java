package com.ironsource.adqualitysdk.sdk.util;

final class WallClock {

    /** Wall-clock time in milliseconds. */
    static long timestamp() {
        return System.currentTimeMillis();
    }
}
