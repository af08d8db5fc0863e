/*
 * Completion callback that tells the controller held by InitSequence, through onConfigRefreshed,
 * that the config refresh has finished.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class RefreshCallback implements PrefsStore.DoneCallback {
    private InitSequence outer;

    RefreshCallback(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.PrefsStore.DoneCallback
    public final void onDone() {
        AdQualityController.onConfigRefreshed(this.outer.outer);
    }
}
