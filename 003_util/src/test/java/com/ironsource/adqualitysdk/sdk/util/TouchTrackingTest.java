/*
 * Robolectric tests that a config script, once the SDK is initialized through Tracking with the
 * "hooks" unit, receives the button's clicks and touches and a media player's callbacks through
 * its hooks, logging each in order. A hook given a wrong argument logs a ClassCastException while
 * the script keeps running, and touches on the tracked window become TouchTracker's last touch. A
 * second test holds the worker busy to check that a forwarded touch keeps its coordinates after
 * its MotionEvent is recycled. Each check takes a ShadowLog index first, so Tracking.logged
 * returns only what came after it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.SdkServer;

/** Clicks, touches and player events reach a config script's functions through the hook built-ins. */
@RunWith(RobolectricTestRunner.class)
public class TouchTrackingTest {

    @Test
    public void aConfigScriptHooksTheButtonAndThePlayerAndAWrongArgumentIsLogged() throws Exception {
        Activity activity = Robolectric.buildActivity(Tracking.HostActivity.class).setup().get();
        final List<String> app = new ArrayList<>();
        Button button = new Button(activity);
        // The app's own listener; the assertion below shows it still fires exactly once after the
        // script hooks the button.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.add("click");
            }
        });
        FrameLayout content = new FrameLayout(activity);
        content.addView(button);
        activity.setContentView(content);
        // This call waits, for at most 100 rounds, until the "hooks" unit is built; the server
        // must be stopped in the finally block.
        SdkServer server = Tracking.initializeWithScripts(activity);
        try {
            // The script's trackers hand it the button, whose click and touch it hooks.
            Tracking.send("start");
            // The log index is taken after "start", so the script's start-up logs are left out of
            // the comparison below.
            int logged = ShadowLog.getLogs().size();
            button.performClick();
            long now = SystemClock.uptimeMillis();
            // An ACTION_DOWN at (1, 1), inside the button, is what the touch hook logs as "touch".
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // settle runs eight rounds of worker and main-looper work, so hooked callbacks have
            // logged before the asserts.
            Tracking.settle();
            assertEquals(Collections.singletonList("click"), app);
            assertEquals(Arrays.asList("click", "touch"), Tracking.logged(logged));

            // Gives the shadow player media info for this data source: a 1000 ms duration and no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media.test"), new ShadowMediaPlayer.MediaInfo(1000, 0));
            MediaPlayer player = new MediaPlayer();
            player.setDataSource("media.test");
            Tracking.send("player", player);
            // The index is taken again after the "player" event, so only the four listener calls
            // are compared.
            logged = ShadowLog.getLogs().size();
            shadowOf(player).invokePreparedListener();
            shadowOf(player).invokeCompletionListener();
            shadowOf(player).invokeSeekCompleteListener();
            shadowOf(player).invokeInfoListener(3, 0);
            Tracking.settle();
            assertEquals(Arrays.asList("prepared", "completion", "seek", "info"), Tracking.logged(logged));

            // A hook built-in given a wrong argument logs the error, and the script goes on.
            List<String> wrong = Tracking.send("wrong");
            assertEquals(2, wrong.size());
            assertEquals("goes on", wrong.get(1));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof ClassCastException));
        } finally {
            server.stop();
        }

        // Touches anywhere on the tracked activity pass its overlay and are kept as the last touch.
        View window = activity.getWindow().getDecorView();
        // The overlay is looked up on the decor view by this id; the test needs it to exist.
        assertNotNull(window.findViewById(160766228));
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        Tracking.settle();
        // The last touch keeps the window coordinates (100, 200) of the ACTION_DOWN above.
        assertEquals(100, TouchTracker.getInstance().getLastTouch().getX());
        assertEquals(200, TouchTracker.getInstance().getLastTouch().getY());
    }

    @Test
    public void aTouchForwardedToTheWorkerKeepsItsDataAfterTheFrameworkRecyclesTheEvent() throws Exception {
        final List<Float> seen = new ArrayList<>();
        TouchForwarder forwarder = new TouchForwarder((caller, view, event) -> seen.add(event.getX()));
        final CountDownLatch dispatched = new CountDownLatch(1);
        // Occupies the executor with a task that waits on the latch for up to 5 s, so the
        // forwarded touch is handled only after the event is recycled and reused.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public void execute() throws Exception {
                dispatched.await(5, TimeUnit.SECONDS);
            }
        });
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        forwarder.dispatchTouch(null, null, event);
        // As the framework does once the dispatch returns: the event goes back to the pool, and the next one reuses it.
        event.recycle();
        // The pooled event is reused with x = 50; getting 1f, not 50f, shows the worker got the
        // touch's own data.
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0);
        // Releases the blocking task so the forwarded touch can run before settle returns.
        dispatched.countDown();
        Tracking.settle();
        assertEquals(Collections.singletonList(1f), seen);
    }
}
