package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityLifecycleTracker$1 extends BaseTask {
    final Activity activity;
    final ActivityLifecycleTracker owner;

    ActivityLifecycleTracker$1(ActivityLifecycleTracker tracker, Activity activity) {
        super();
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Untracked activities get neither a listener call nor a finish.
        if (ActivityLifecycleTracker.isTrackedActivity(owner, activity)) {
            TaskExecutor.execute(new ActivityLifecycleTracker$1$3(this));
            // The listener task is queued either way; finishing needs stopping, active and already
            // finishing.
            if ((ActivityLifecycleTracker.isStopping(owner) && ActivityLifecycleTracker.isActive(owner) && activity.isFinishing())) {
                owner.finishActivity(activity);
            }
        }
    }
}
