package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking SDK work (network requests) in order on its own background thread, apart from the
 * TaskExecutor worker, and gives the clocks the SDK stamps its records with.
 */
final class BackgroundExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static void execute(BaseTask task) {
        executor.execute(task);
    }

    /** Wall-clock time in milliseconds. */
    static long getTime() {
        return System.currentTimeMillis();
    }

    /** Wall-clock time in milliseconds. */
    static long getStartTime() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since boot, unaffected by changes of the wall clock. */
    static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
