package com.ironsource.adqualitysdk.sdk.util;

final class RefreshCallback implements CallbackHub.DoneCallback {
    private InitSequence outer;

    RefreshCallback(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.CallbackHub.DoneCallback
    public final void onDone() {
        AdQualityController.onConfigRefreshed(this.outer.outer);
    }
}
