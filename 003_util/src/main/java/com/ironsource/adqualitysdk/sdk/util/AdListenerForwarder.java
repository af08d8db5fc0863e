package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private InitSequence outer;

    AdListenerForwarder(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (AdQualityController.getAdListener(this.outer.outer) != null) {
            AdQualityController.getAdListener(this.outer.outer).adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (AdQualityController.getAdListener(this.outer.outer) != null) {
            AdQualityController.getAdListener(this.outer.outer).adClosed(str, iSAdQualityAdType);
        }
    }
}
