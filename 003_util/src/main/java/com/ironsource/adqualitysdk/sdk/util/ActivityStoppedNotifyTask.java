/*
 * Passes a stopped activity on to the tracker's listener, using the tracker and activity held by
 * the ActivityStoppedTask that queued this task.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ActivityStoppedNotifyTask extends BaseTask {
    private ActivityStoppedTask parent;

    ActivityStoppedNotifyTask(ActivityStoppedTask outer)  {
        super();
        parent = outer;
    }
    @Override
    public final void execute()  {
      // Tells the owner's listener about the stopped activity.
      ActivityLifecycleTracker
        .getListener(parent.owner).onActivityStopped(parent.activity);
}
}
