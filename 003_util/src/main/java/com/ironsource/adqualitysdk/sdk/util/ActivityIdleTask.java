package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

/**
 * The app went to the background from activity: the loader records it and sends the activity's
 * name, as ActivityReturnedTask does when the app returns. Both names are hidden there; here they
 * stay empty.
 */
final class ActivityIdleTask extends BaseTask {
    private static final String EVENT_NAME = "";
    private static final String SEND_NAME = "";
    private Activity activity;
    private ActivityLifecycleListener owner;

    ActivityIdleTask(ActivityLifecycleListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AdLoader.getAnalytics(this.owner.adLoader).onEvent(EVENT_NAME);
        this.owner.adLoader.sendEvent(SEND_NAME, ActivityLifecycleListener.buildActivityInfo(this.activity));
    }
}
