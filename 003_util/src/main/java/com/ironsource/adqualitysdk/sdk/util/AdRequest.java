package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the loader's first event carries besides the SDK's own state: the request's parameters and
 * extras.
 */
final class AdRequest {
    private final Map<String, Object> params = new ConcurrentHashMap<>();
    private final Map<String, Object> extras = new ConcurrentHashMap<>();

    final Map<String, Object> getParams() {
        return this.params;
    }

    final Map<String, Object> getExtras() {
        return this.extras;
    }

    /** Runs task on the SDK thread. */
    final void runWhenReady(Context context, BaseTask task) {
        TaskExecutor.execute(task);
    }
}
