package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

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
        assertNull(earlier.getWindow().getDecorView().findViewById(160766228));
        assertNotNull(host.getWindow().getDecorView().findViewById(160766228));
    }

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
        assertFalse(tracker.isTracked(shown.get()));
    }
}
