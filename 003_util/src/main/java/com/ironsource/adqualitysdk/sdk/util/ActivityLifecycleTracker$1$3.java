package com.ironsource.adqualitysdk.sdk.util;

final class ActivityLifecycleTracker$1$3 extends BaseTask {
    private ActivityLifecycleTracker$1 parent;

    ActivityLifecycleTracker$1$3(ActivityLifecycleTracker$1 outer)  {
        super();
        parent = outer;
    }
    @Override
    public final void execute()  {
      // Tells the owner's listener about the destroyed activity, using the queuing task's fields.
      ActivityLifecycleTracker
        .getListener(parent.owner).onActivityDestroyed(parent.activity);
}
}
