package com.ironsource.adqualitysdk.sdk.util;

final class ActivityLifecycleTracker$8$2 extends BaseTask {
    private ActivityLifecycleTracker$8 parent;

    ActivityLifecycleTracker$8$2(ActivityLifecycleTracker$8 outer)  {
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
