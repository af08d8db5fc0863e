package com.ironsource.adqualitysdk.sdk.util;

final class RefreshCallback implements Callbacks.RefreshListener {
    private InitSequence outer;

    RefreshCallback(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.Callbacks.RefreshListener
    public final void onDone() {
        AdQualityController.onConfigRefreshed(this.outer.outer);
    }
}
