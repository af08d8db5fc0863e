/*
 * Handles a destroyed activity: only one the tracker follows is reported to its listener through a
 * queued ActivityDestroyedNotifyTask, and it may then be let go.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityDestroyedTask extends BaseTask {
    final Activity activity;
    final ActivityLifecycleTracker owner;

    ActivityDestroyedTask(ActivityLifecycleTracker tracker, Activity activity) {
        super();
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleTracker.isTrackedActivity(owner, activity)) {
            TaskExecutor.execute(new ActivityDestroyedNotifyTask(this));
            // The activity is let go only when the last pause was finishing, an activity is still
            // active and this one is finishing; otherwise it stays in the map.
            if ((ActivityLifecycleTracker.isStopping(owner) && ActivityLifecycleTracker.isActive(owner) && activity.isFinishing())) {
                owner.finishActivity(activity);
            }
        }
    }
}
