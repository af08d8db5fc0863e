package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.util.Collections;

final class ActivityRefViewFilter implements ViewFilter {
    private ActivityRef activityRef;
    private BridgeContext bridgeContext;

    ActivityRefViewFilter(BridgeContext bridgeContext, ActivityRef activityRef) {
        this.bridgeContext = bridgeContext;
        this.activityRef = activityRef;
    }

    @Override
    public final boolean accept(View view) {
        return this.activityRef.invoke(BridgeContext.getOwnerContext(this.bridgeContext), this.bridgeContext, Collections.singletonList(view)).asBoolean();
    }
}
