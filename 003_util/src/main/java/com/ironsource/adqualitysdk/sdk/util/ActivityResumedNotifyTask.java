/*
 * Forwards a resumed activity to the tracker's listener: built around an ActivityResumedTask,
 * execute reads the owner tracker and activity from it when it runs, not at construction.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ActivityResumedNotifyTask extends BaseTask {
    private ActivityResumedTask parent;

    ActivityResumedNotifyTask(ActivityResumedTask outer)  {
        super();
        parent = outer;
    }
    @Override
    public final void execute()  {
      // Tells the owner's listener about the resumed activity.
      ActivityLifecycleTracker
        .getListener(parent.owner).onActivityResumed(parent.activity);
}
}
