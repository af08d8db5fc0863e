/*
 * Delayed task posted on each activity pause. When it runs, it marks the owning tracker as
 * awaiting a resume and reports the paused activity as idle.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ResumeTask extends BaseTask {

    private ActivityStateTracker owner;
    private Activity activity;

    ResumeTask(ActivityStateTracker owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        owner.resumePending = true;
        if (owner.callback != null) owner.callback.onActivityIdle(activity);
    }
}
