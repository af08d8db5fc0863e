/*
 * The queued half of a permitted event: when executed, it dispatches the stored command through
 * the checker's BridgeContext with both flags false and the activity as the only argument.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

import java.util.Collections;

final class PermissionGrantedAction extends BaseTask {
    private String command;
    private PermissionChecker checker;
    private Activity activity;

    PermissionGrantedAction(PermissionChecker checker, String command, Activity activity) {
        this.checker = checker;
        this.command = command;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        BridgeContext.dispatchCommand(this.checker.bridgeContext, this.command, false, false, Collections.singletonList(this.activity));
    }
}
