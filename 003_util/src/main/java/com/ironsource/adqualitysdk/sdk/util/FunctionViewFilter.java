/*
 * Turns a bridge UnitFunction into a ViewFilter: each view is passed as a one-element argument
 * list together with the owner context of the stored BridgeContext, and the result is read as a
 * boolean.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.util.Collections;

final class FunctionViewFilter implements ViewFilter {
    private UnitFunction function;
    private BridgeContext bridgeContext;

    FunctionViewFilter(BridgeContext bridgeContext, UnitFunction function) {
        this.bridgeContext = bridgeContext;
        this.function = function;
    }

    @Override
    public final boolean accept(View view) {
        return this.function.invoke(BridgeContext.getOwnerContext(this.bridgeContext), this.bridgeContext, Collections.singletonList(view)).asBoolean();
    }
}
