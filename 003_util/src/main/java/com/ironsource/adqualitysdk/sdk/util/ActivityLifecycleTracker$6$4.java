package com.ironsource.adqualitysdk.sdk.util;

final class ActivityLifecycleTracker$6$4 extends BaseTask {
    private ActivityLifecycleTracker$6 parent;

    ActivityLifecycleTracker$6$4(ActivityLifecycleTracker$6 outer)  {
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
