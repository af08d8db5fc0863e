/*
 * Handles a stopped activity: a tracked one is reported to the listener through a queued notify
 * task, and it may then be let go.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityStoppedTask extends BaseTask {
    final Activity activity;
    final ActivityLifecycleTracker owner;

    ActivityStoppedTask(ActivityLifecycleTracker tracker, Activity activity) {
        super();
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleTracker.isTrackedActivity(owner, activity)) {
            TaskExecutor.execute(new ActivityStoppedNotifyTask(this));
            // The activity is let go only after a finishing pause that was not a configuration
            // change, so one paused for a configuration change stays tracked.
            if ((ActivityLifecycleTracker.isStopping(owner) && !ActivityLifecycleTracker.isChangingConfigurations(owner) && activity.isFinishing())) {
                owner.finishActivity(activity);
            }
        }
    }
}
