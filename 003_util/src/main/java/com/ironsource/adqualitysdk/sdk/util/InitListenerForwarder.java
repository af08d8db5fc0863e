/*
 * Adapts the public init-listener interface to the controller held by InitSequence. Success goes
 * to onInitSuccess, and failure goes to reportInitError with the error code and message unchanged.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerForwarder implements ISAdQualityInitListener {
    private InitSequence outer;

    InitListenerForwarder(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualityController.onInitSuccess(this.outer.outer);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        AdQualityController.reportInitError(this.outer.outer, error, message);
    }
}
