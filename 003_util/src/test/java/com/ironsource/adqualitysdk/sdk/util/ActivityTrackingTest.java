/*
 * Checks under Robolectric how ActivityTracker follows activities once Tracking.initialize has run
 * with a host activity. Each test drives activity lifecycles through ActivityController and calls
 * Tracking.settle before checks that depend on that work. The checks cover which activities are
 * tracked, ignored or current, how touches are watched on ignored ones, and the events sent to a
 * local SdkServer when the app goes to the background and returns.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

    /**
     * An activity started after initialize is tracked and becomes current; once finished and
     * destroyed it is dropped and no activity is current.
     */
    @Test
    public void followsActivitiesFromInitialize() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Tracking.initialize(host);
        ActivityTracker tracker = ActivityTracker.getInstance();
        assertTrue(tracker.isTracked(host));

        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        Tracking.settle();
        assertTrue(tracker.isTracked(next.get()));
        assertSame(next.get(), tracker.getCurrentActivity());

        next.get().finish();
        next.pause().stop().destroy();
        Tracking.settle();
        assertFalse(tracker.isTracked(next.get()));
        assertNull(tracker.getCurrentActivity());
    }

    /**
     * Activities created before initialize are ignored rather than tracked, while the host itself
     * is neither ignored nor untracked; null is neither tracked nor ignored.
     */
    @Test
    public void activitiesFromBeforeInitializeAreIgnored() throws Exception {
        Activity earlier = Robolectric.buildActivity(Tracking.HostActivity.class).setup().get();
        Button button = new Button(earlier);
        earlier.setContentView(button);
        Activity host = Robolectric.buildActivity(Tracking.HostActivity.class).setup().get();
        Tracking.initialize(host);
        ActivityTracker tracker = ActivityTracker.getInstance();
        assertFalse(tracker.isTracked(earlier));
        assertTrue(tracker.isIgnored(earlier));
        assertFalse(tracker.isIgnored(host));
        assertFalse(tracker.isTracked(null) || tracker.isIgnored(null));

        // Touches on an ignored activity are watched through its views' own touch listeners, not an overlay.
        Tracking.settle();
        assertTrue(ViewFinder.getTouchListener(button) instanceof TouchListenerWrapper);
        // The view under this id exists only in the host's decor view, not in the ignored
        // activity's.
        assertNull(earlier.getWindow().getDecorView().findViewById(160766228));
        assertNotNull(host.getWindow().getDecorView().findViewById(160766228));
    }

    /**
     * Stopping alone keeps an activity tracked; only finishing releases it.
     */
    @Test
    public void onlyAFinishingActivityIsLetGo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Tracking.initialize(host);
        ActivityTracker tracker = ActivityTracker.getInstance();
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();

        // To the background and back: still tracked, and current again once resumed.
        shown.pause().stop();
        Tracking.settle();
        assertTrue(tracker.isTracked(shown.get()));
        assertNull(tracker.getCurrentActivity());
        shown.restart().resume();
        Tracking.settle();
        assertSame(shown.get(), tracker.getCurrentActivity());

        shown.get().finish();
        shown.pause().stop();
        // Checked without a settle call, so the test expects the release during the stop callbacks
        // themselves.
        assertFalse(tracker.isTracked(shown.get()));
    }

    /**
     * Pausing the only activity counts as leaving the app and resuming as returning; each must
     * produce exactly two events at the server.
     */
    @Test
    public void leavingTheAppAndReturningAreEachSentAsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The connectivity service and broadcast go under hidden names, empty here.
        shadowOf(app).setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        SdkServer server = new SdkServer();
        // Set before initialize so it is in place when tracking starts.
        System.setProperty("adquality.server", server.getUrl());
        try {
            ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
            Tracking.initialize(host.get());
            app.sendBroadcast(new Intent("").putExtra("", false));
            // Later counts are taken relative to what was already sent, so events from startup do
            // not matter.
            long sent = awaitEvents(server, 1);

            // Each way, the loader's own event and the one with the activity's name (under hidden keys).
            host.pause();
            // Advances the main looper by 500 ms of simulated time so work posted for the pause
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // assertEquals also fails if more than two events arrive, since awaitEvents returns
            // whatever count it last saw.
            assertEquals(sent + 2, awaitEvents(server, sent + 2));
            host.resume();
            assertEquals(sent + 4, awaitEvents(server, sent + 4));
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop();
        }
    }

    /**
     * Polls at most 40 times, 25 ms apart, counting POST /events requests; it stops as soon as the
     * count is reached. Asked for 3, with 1 seen on the first poll and 3 on the second, it returns
     * 3 after two rounds; on timeout it returns the lower count.
     */
    private static long awaitEvents(SdkServer server, long count) throws Exception {
        long sent = 0;
        for (int i = 0; i < 40 && sent < count; i++) {
            Tracking.settle();
            Thread.sleep(25);
            sent = server.getReceived().stream().filter(request -> request.startsWith("POST /events")).count();
        }
        return sent;
    }
}
