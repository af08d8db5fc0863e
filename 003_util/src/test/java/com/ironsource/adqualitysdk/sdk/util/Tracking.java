package com.ironsource.adqualitysdk.sdk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the SDK as an app does and lets its worker and main queues run. */
final class Tracking {

    /** An activity without a title bar, as the Unity player's. */
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.R.style.Theme_NoTitleBar);
            super.onCreate(savedInstanceState);
        }
    }

    static void initialize(Activity activity) throws Exception {
        // Each test has its own Application and looper queues: drop the SDK singletons the last test started.
        for (Class<?> type : new Class<?>[]{ActivityTracker.class, AdQualityController.class, TouchTracker.class,
                ViewTracker.class, FrameDispatcher.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        IronSourceAdQuality.getInstance().initialize(activity, "appKey", new ISAdQualityConfig.Builder().build());
    }

    static void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            TaskExecutor.getWorker().post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            done.await(2, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
