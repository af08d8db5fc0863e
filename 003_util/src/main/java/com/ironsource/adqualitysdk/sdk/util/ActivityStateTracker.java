/*
 * Detects when the app's activity goes idle after a pause and reports when it is resumed
 * afterwards, both through an ActivityCallback. A lifecycle listener registered with the shared
 * ActivityTracker posts a ResumeTask with a 500 ms delay on each pause. Every other lifecycle
 * event clears the handler's pending work. If the task fires, it sets resumePending and reports
 * idle, and the next resume clears the flag and reports the return. release cancels pending tasks
 * and unregisters the listener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityStateTracker {

    ActivityCallback callback;
    /**
     * Set by ResumeTask once a pause went unanswered for 500 ms, and cleared on the next resume,
     * so onActivityReturned fires once per idle period.
     */
    boolean resumePending = false;
    private Handler handler;
    private LifecycleListener lifecycleListener;

    public ActivityStateTracker(ActivityCallback callback) {
        this.callback = callback;

        handler = new Handler(Looper.getMainLooper());

        lifecycleListener = new LifecycleListener() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Any new lifecycle event means the pause was not an idle, so the queued
                // ResumeTask is dropped; the handler is private, so only this tracker's tasks are
                // removed.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                // Only a resume that follows a fired ResumeTask counts as a return. Example: pause
                // at 0 ms and resume at 300 ms only cancels the task; pause at 0 ms and resume at
                // 600 ms gives onActivityIdle at 500 ms and then onActivityReturned.
                if (resumePending) {
                    resumePending = false;
                    if (ActivityStateTracker.this.callback != null) ActivityStateTracker.this.callback.onActivityReturned(activity);
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Fires only if no other lifecycle event cancels it within 500 ms
                handler.postDelayed(new ResumeTask(ActivityStateTracker.this, activity), 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityTracker.getInstance().register(lifecycleListener);
    }

    public final void release() {
        // Dropping queued tasks first keeps a pending ResumeTask from reporting idle after
        // release.
        handler.removeCallbacksAndMessages(null);

        if (lifecycleListener != null) {
            ActivityTracker.getInstance().unregister(lifecycleListener);
            // Nulling the field makes a repeated release skip the unregister step.
            lifecycleListener = null;
        }
    }
}
