package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The lifecycle callbacks ActivityTracker registers on the Application. It tracks each activity created from
 * then on; the resumed, stopped and destroyed callbacks of tracked activities reach the listener on the SDK's
 * worker thread (ActivityResumedTask, ActivityStoppedTask, ActivityDestroyedTask). A tracked activity
 * resuming while none is active, or after the app went to the background, is taken up again with its launch
 * intent; one stopping or destroyed while it finishes is let go.
 */
final class ActivityLifecycleTracker extends LifecycleListener {

    private final Map<Activity, Intent> activities = new WeakHashMap<>();
    private final LifecycleListener listener;
    // Set when the last paused activity was finishing, and whether it paused for a configuration change
    private boolean stopping;
    private boolean changingConfigurations;
    // An activity was taken up and not let go since
    private boolean active;
    // An activity stopped without finishing: the app may be in the background until the next resume
    private boolean pendingResume;
    private boolean paused;
    private boolean resumed;
    private boolean visible;

    ActivityLifecycleTracker(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.put(activity, getLaunchState(activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        new ActivityResumedTask(this, activity).run();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        stopping = activity.isFinishing();
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        new ActivityStoppedTask(this, activity).run();
        if (!activity.isFinishing()) {
            pendingResume = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        new ActivityDestroyedTask(this, activity).run();
    }

    // Lets a finishing activity go.
    final void finishActivity(Activity activity) {
        activities.remove(activity);
        active = false;
    }

    // Takes a resumed activity up again with the intent it now holds.
    final void resumeActivity(Activity activity, Intent launchState) {
        activities.put(activity, launchState);
        active = true;
        pendingResume = false;
    }

    static Intent getLaunchState(Activity activity) {
        return activity.getIntent();
    }

    static boolean isTrackedActivity(ActivityLifecycleTracker tracker, Activity activity) {
        return tracker.activities.containsKey(activity);
    }

    static LifecycleListener getListener(ActivityLifecycleTracker tracker) {
        return tracker.listener;
    }

    static boolean isStopping(ActivityLifecycleTracker tracker) {
        return tracker.stopping;
    }

    static boolean isActive(ActivityLifecycleTracker tracker) {
        return tracker.active;
    }

    static boolean isChangingConfigurations(ActivityLifecycleTracker tracker) {
        return tracker.changingConfigurations;
    }

    static boolean isPendingResume(ActivityLifecycleTracker tracker) {
        return tracker.pendingResume;
    }

    static void setPaused(ActivityLifecycleTracker tracker, boolean paused) {
        tracker.paused = paused;
    }

    static void setResumed(ActivityLifecycleTracker tracker, boolean resumed) {
        tracker.resumed = resumed;
    }

    static void setVisible(ActivityLifecycleTracker tracker, boolean visible) {
        tracker.visible = visible;
    }
}
