/*
 * Task that calls adQualitySdkInitFailed with the stored error and message on every non-null
 * listener in the set, then empties the set. Once emptied, the set cannot deliver the same failure
 * to those listeners again.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

final class InitFailureNotifier extends BaseTask {
    private String message;
    private Set<ISAdQualityInitListener> listeners;
    private ISAdQualityInitError initError;

    InitFailureNotifier(Set<ISAdQualityInitListener> listeners, ISAdQualityInitError initError, String message) {
        this.listeners = listeners;
        this.initError = initError;
        this.message = message;
    }

    @Override
    public final void execute() {
        for (ISAdQualityInitListener listener : this.listeners) {
            if (listener != null) {
                listener.adQualitySdkInitFailed(this.initError, this.message);
            }
        }
        // The constructor keeps the caller's set by reference, so clearing it also empties the set
        // the caller holds.
        this.listeners.clear();
    }
}
