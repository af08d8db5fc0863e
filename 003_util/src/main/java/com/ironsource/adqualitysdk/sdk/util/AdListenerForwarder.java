/*
 * Relays ad-display and ad-close callbacks to the ad listener that the controller, reached through
 * the owning InitSequence, currently holds. Each callback reads that listener again and checks it
 * for null before forwarding the network name and ad type unchanged. An event that arrives while
 * no listener is set is dropped and nothing is reported.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private InitSequence outer;

    AdListenerForwarder(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        if (AdQualityController.getAdListener(this.outer.outer) != null) {
            AdQualityController.getAdListener(this.outer.outer).adDisplayed(adNetwork, adType);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
    public final void adClosed(String adNetwork, ISAdQualityAdType adType) {
        if (AdQualityController.getAdListener(this.outer.outer) != null) {
            AdQualityController.getAdListener(this.outer.outer).adClosed(adNetwork, adType);
        }
    }
}
