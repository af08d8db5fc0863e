package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TouchTrackingTest {

    @Test
    public void forwardsClicksTouchesAndPlayerEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Tracking.HostActivity.class).setup().get();
        Tracking.initialize(activity);
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());
        final List<String> app = new ArrayList<>();
        Button button = new Button(activity);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.add("click");
            }
        });
        FrameLayout content = new FrameLayout(activity);
        content.addView(button);
        activity.setContentView(content);

        ViewFinder.setListener(button, new ClickForwarder(new ClickListenerWrapper.ClickDispatcher() {
            @Override
            public void dispatchClick(ClickListenerWrapper wrapper, View view) {
                got.add("click");
            }
        }));
        ViewFinder.setListener(button, new TouchForwarder(new TouchListenerWrapper.TouchDispatcher() {
            @Override
            public boolean dispatchTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                got.add("touch");
                return true;
            }
        }));
        button.performClick();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media.test"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("media.test");
        ViewFinder.setPreparedListener(player, new PreparedForwarder(new PreparedListenerWrapper.PreparedDispatcher() {
            @Override
            public void dispatchPrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                got.add("prepared");
            }
        }));
        ViewFinder.setPlaybackListener(player, new SeekForwarder(new CompletionListenerWrapper.CompletionCallback() {
            @Override
            public void onCompletionEvent(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                got.add("completion");
            }
        }));
        ViewFinder.setPlaybackListener(player, new CompletionForwarder(new SeekCompleteListenerWrapper.SeekDispatcher() {
            @Override
            public void dispatchSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                got.add("seek");
            }
        }));
        ViewFinder.setInfoListener(player, new ErrorForwarder(new InfoListenerWrapper.InfoCallback() {
            @Override
            public boolean onInfoEvent(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra) {
                got.add("info " + what);
                return true;
            }
        }));
        shadowOf(player).invokePreparedListener();
        shadowOf(player).invokeCompletionListener();
        shadowOf(player).invokeSeekCompleteListener();
        shadowOf(player).invokeInfoListener(3, 0);
        Tracking.settle();

        assertEquals(Collections.singletonList("click"), app);
        assertEquals(Arrays.asList("click", "touch", "prepared", "completion", "seek", "info 3"), got);

        // Touches anywhere on the tracked activity pass its overlay and are kept as the last touch.
        View window = activity.getWindow().getDecorView();
        assertNotNull(window.findViewById(160766228));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        Tracking.settle();
        assertEquals(100, TouchTracker.getInstance().getLastTouch().getId());
        assertEquals(200, TouchTracker.getInstance().getLastTouch().getName());
    }
}
