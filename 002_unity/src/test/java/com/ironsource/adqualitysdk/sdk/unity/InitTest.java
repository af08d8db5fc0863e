/*
 * Drives IronSourceAdQuality's initialize calls under Robolectric against a local SdkServer and
 * records what reaches the Unity init listener registered in setUp. Results are kept as strings,
 * "success" or "code:message", so each test compares the whole list, which also shows how many
 * results arrived.
 */
package com.ironsource.adqualitysdk.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    private SdkServer server;
    private final List<String> results = new ArrayList<>();
    /**
     * Failures are recorded as code and message joined by a colon, so "2:" is code 2 with an empty
     * message.
     */
    private final UnityISAdQualityInitListener listener = new UnityISAdQualityInitListener() {
        public void adQualitySdkInitSuccess() { results.add("success"); }
        public void adQualitySdkInitFailed(int code, String message) { results.add(code + ":" + message); }
    };

    @Before
    public void setUp() throws Exception {
        server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        IronSourceAdQuality.setUnityISAdQualityInitListener(listener);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fixes the other initialize arguments; only the app key, user id, userIdSet and callback vary
     * per test.
     */
    private void init(String appKey, String userId, boolean userIdSet, boolean callback) {
        IronSourceAdQuality.initialize(appKey, userId, userIdSet, false, ISAdQualityLogLevel.INFO, null, false, null, callback);
    }

    // Runs the main looper until a result arrives or about 5 s have passed.
    private void await() throws InterruptedException {
        // Stops at the first result, so later results are not waited for.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void initializeWithAppKeyReachesServerAndListener() throws Exception {
        init("key1", "user1", true, true);
        await();
        assertEquals("[success]", results.toString());
        assertTrue(server.getReceived().get(0).contains("\"appKey\":\"key1\""));
        assertTrue(server.getReceived().get(0).contains("\"userId\":\"user1\""));
    }

    @Test
    public void initializeWithGameIdReachesServerAndListener() throws Exception {
        IronSourceAdQuality.initializeWithGameId("game1", null, false, true, ISAdQualityLogLevel.DEBUG, "unity", true, null, true);
        await();
        assertEquals("[success]", results.toString());
        String request = server.getReceived().get(0);
        assertTrue(request.contains("\"gameId\":\"game1\""));
        // Initialized by game id with a null user id, the request carries gameId and neither
        // appKey nor userId.
        assertFalse(request.contains("appKey"));
        assertFalse(request.contains("userId"));
    }

    @Test
    public void refusedConfigRequestReachesListenerAsConfigLoadTimeout() throws Exception {
        init("", "user1", false, true);
        await();
        // An empty app key: code 2 is CONFIG_LOAD_TIMEOUT in ISAdQualityInitError, and with
        // userIdSet false no userId is sent.
        assertEquals("[2:]", results.toString());
        assertFalse(server.getReceived().get(0).contains("userId"));
    }

    @Test
    public void unreachableServerReachesListenerAsNoNetwork() throws Exception {
        // Stopping the server first makes the request fail; code 3 is NO_NETWORK_CONNECTION.
        server.stop();
        init("key1", null, false, true);
        await();
        assertEquals("[3:]", results.toString());
    }

    @Test
    public void noResultWithoutInitCallbackFlag() throws Exception {
        init("key1", null, false, false);
        // About one second of idling: the request goes out, but with the callback flag false no
        // result is reported.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, server.getReceived().size());
        assertTrue(results.isEmpty());
    }

    @Test
    public void listenerSetAfterInitializeGetsResult() throws Exception {
        // Initialize runs with no listener; the result still reaches the one set afterwards, so it
        // is not bound to the listener present at initialize.
        IronSourceAdQuality.setUnityISAdQualityInitListener(null);
        init("key1", null, false, true);
        IronSourceAdQuality.setUnityISAdQualityInitListener(listener);
        await();
        assertEquals("[success]", results.toString());
    }
}
