package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's hold on the app's activities: the one place lifecycle callbacks reach the Application.
 * start() is called once from the init path.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;
    private Application application;
    private ActivityLifecycleTracker lifecycleTracker;
    private final List<LifecycleListener> pendingListeners = new ArrayList<>();
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }

        return instance;
    }

    private ActivityTracker() {
    }

    /**
     * Starts following the app's activities and touches. The activity the SDK is started with is tracked and
     * current from here on; listeners registered earlier reach the Application now.
     */
    public final synchronized void start(Context context) {
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        lifecycleTracker = new ActivityLifecycleTracker(new LifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                clearCurrent(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                clearCurrent(activity);
            }
        });
        if (context instanceof Activity) {
            lifecycleTracker.onActivityCreated((Activity) context, null);
            currentActivity = new WeakReference<>((Activity) context);
        }
        application.registerActivityLifecycleCallbacks(lifecycleTracker);
        for (LifecycleListener listener : pendingListeners) {
            application.registerActivityLifecycleCallbacks(listener);
        }
        pendingListeners.clear();
        TouchTracker.getInstance().startTracking();
    }

    private void clearCurrent(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    public final synchronized void register(LifecycleListener listener) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(listener);
        } else {
            pendingListeners.add(listener);
        }
    }

    public final synchronized void unregister(LifecycleListener listener) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(listener);
        } else {
            pendingListeners.remove(listener);
        }
    }

    /**
     * True for an activity followed since start: created after it, or the one it was started with, and not
     * let go after finishing.
     */
    public final boolean isTracked(Activity activity) {
        return activity != null && lifecycleTracker != null
                && ActivityLifecycleTracker.isTrackedActivity(lifecycleTracker, activity);
    }

    /**
     * True for an activity the SDK does not follow, such as one created before start.
     */
    public final boolean isIgnored(Activity activity) {
        return activity != null && !isTracked(activity);
    }

    /**
     * The activity last resumed and not yet stopped, or null.
     */
    public final Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
