package com.ironsource.adqualitysdk.sdk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLog;

import server.SdkServer;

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
        initialize(activity, new ISAdQualityConfig.Builder().build());
    }

    static void initialize(Activity activity, ISAdQualityConfig config) throws Exception {
        // Each test has its own Application and looper queues: drop the SDK singletons the last test started.
        for (Class<?> type : new Class<?>[]{ActivityTracker.class, AdQualityController.class, TouchTracker.class,
                ViewTracker.class, FrameDispatcher.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        IronSourceAdQuality.getInstance().initialize(activity, "appKey", config);
    }

    /**
     * Initializes the SDK against a server replacement whose config carries the script unit "hooks"
     * (hooks.json), and waits until the SDK's campaigns have built it.
     */
    static SdkServer initializeWithScripts(Activity activity) throws Exception {
        SdkServer server = new SdkServer();
        try (InputStream in = Tracking.class.getResourceAsStream("/hooks.json")) {
            server.setConfig(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        System.setProperty("adquality.server", server.getUrl());
        initialize(activity);
        for (int i = 0; i < 100 && !built(); i++) {
            settle();
            Thread.sleep(20);
        }
        return server;
    }

    private static boolean built() {
        AdQualityEventSender sender = AdQualityController.getInstance().getEventSender();
        Storage storage = sender == null ? null : AdQualityEventSender.getStorage(sender);
        return storage != null && storage.find("hooks") != null;
    }

    /** Sends the event to the scripts as the SDK does; returns what they logged meanwhile. */
    static List<String> send(String event, Object... args) throws Exception {
        int logged = ShadowLog.getLogs().size();
        AdQualityController.getInstance().getEventSender().send(event, Arrays.asList(args));
        settle();
        return logged(logged);
    }

    /** What was logged since the index. */
    static List<String> logged(int from) {
        List<String> messages = new ArrayList<>();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(from, logs.size())) {
            messages.add(item.msg);
        }
        return messages;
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
