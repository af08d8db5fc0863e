/*
 * Lazily creates two handlers: one on a single dedicated HandlerThread, so execute runs tasks one
 * at a time in posting order, and one on the main looper for post.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs SDK tasks: execute() in order on the SDK's background thread, post() on the main thread.
 */
final class TaskExecutor {

    private static Handler worker;
    private static Handler main;

    /**
     * Synchronized so concurrent first calls start only one thread.
     */
    static synchronized Handler getWorker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("AdQualityWorker");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    static synchronized Handler getMain() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    static void execute(BaseTask task) {
        getWorker().post(task);
    }

    /**
     * The task runs on the worker no sooner than delayMs after this call.
     */
    static void execute(BaseTask task, long delayMs) {
        getWorker().postDelayed(task, delayMs);
    }

    static void post(BaseTask task) {
        getMain().post(task);
    }
}
