package com.ironsource.adqualitysdk.sdk.util;

/**
 * Shared static counters and a lock object.
 */
public final class SharedState {
    public static final Object lock = new Object();

    public static int requestCount = 0;
    public static int eventCount = 0;
    public static int retryCount = 0;
    public static int offset;
    public static int depth;
}
