/*
 * Handles a resumed activity: a tracked one is reported to the listener through a queued notify
 * task, marks the tracker resumed and not paused, and may be taken up again.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityResumedTask extends BaseTask {
    final Activity activity;
    final ActivityLifecycleTracker owner;

    ActivityResumedTask(ActivityLifecycleTracker tracker, Activity activity) {
        super();
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityLifecycleTracker.isTrackedActivity(owner, activity)) {
            TaskExecutor.execute(new ActivityResumedNotifyTask(this));
            ActivityLifecycleTracker.setPaused(owner, false);
            ActivityLifecycleTracker.setResumed(owner, true);
            // The activity is taken up again with its current intent when nothing is active or an
            // unfinished stop left a resume pending, but not while it is finishing; resumeActivity
            // clears the pending flag.
            if ((!ActivityLifecycleTracker.isActive(owner) || ActivityLifecycleTracker.isPendingResume(owner)) && !activity.isFinishing()) {
                owner.resumeActivity(activity, ActivityLifecycleTracker.getLaunchState(activity));
            }
            ActivityLifecycleTracker.setVisible(owner, false);
        }
    }
}
