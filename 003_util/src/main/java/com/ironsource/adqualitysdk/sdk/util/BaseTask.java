package com.ironsource.adqualitysdk.sdk.util;

/**
 * A unit of SDK work. run() calls execute() and hands any failure to onError(), so a task never
 * breaks the thread that runs it.
 */
abstract class BaseTask implements Runnable {

    public abstract void execute() throws Exception;

    public void onError(Throwable error) {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable error) {
            onError(error);
        }
    }
}
