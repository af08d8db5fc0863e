package com.ironsource.adqualitysdk.sdk.util;

/**
 * Dispatch of listener and script work: the post forms run on the SDK's worker thread (the
 * TaskExecutor looper), postOnMainThread on the main thread. The timer commands start, delay and
 * remove a task on the same worker.
 */
final class ListenerRegistry {

    private static boolean registered;

    static void post(BaseTask task) {
        TaskExecutor.execute(task);
    }

    static void postOnWorkerThread(BaseTask task) {
        TaskExecutor.execute(task);
    }

    static void postDelayed(BaseTask task, long delayMs) {
        TaskExecutor.execute(task, delayMs);
    }

    static void postOnMainThread(BaseTask task) {
        TaskExecutor.post(task);
    }

    static void submit(BaseTask task) {
        TaskExecutor.execute(task);
    }

    static void register(BaseTask task) {
        registered = true;
        TaskExecutor.execute(task);
    }

    static boolean isRegistered() {
        return registered;
    }

    static void start(BaseTask task) {
        TaskExecutor.execute(task);
    }

    static void resume(BaseTask task) {
        TaskExecutor.execute(task);
    }

    static void pause(BaseTask task, long delayMs) {
        TaskExecutor.execute(task, delayMs);
    }

    static void reset(BaseTask task, long delayMs) {
        TaskExecutor.getWorker().removeCallbacks(task);
        TaskExecutor.execute(task, delayMs);
    }

    static void stop(BaseTask task) {
        TaskExecutor.getWorker().removeCallbacks(task);
    }

    static void cancel(BaseTask task) {
        TaskExecutor.getWorker().removeCallbacks(task);
    }
}
