/*
 * Queued through TaskExecutor by ActivityDestroyedTask, it reports that task's activity as
 * destroyed to the listener of that task's tracker.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ActivityDestroyedNotifyTask extends BaseTask {
    private ActivityDestroyedTask parent;

    ActivityDestroyedNotifyTask(ActivityDestroyedTask outer)  {
        super();
        parent = outer;
    }
    @Override
    public final void execute()  {
      ActivityLifecycleTracker
        .getListener(parent.owner).onActivityDestroyed(parent.activity);
}
}
