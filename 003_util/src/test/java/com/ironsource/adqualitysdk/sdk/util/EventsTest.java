/*
 * Tests how AdLoader posts, holds and stores events against a local SdkServer whose address is
 * passed through the adquality.server system property. Events that cannot be posted are written to
 * the sdk_events SharedPreferences and posted again when a loader starts; connectivity changes
 * arrive as broadcasts handled on the main looper. Because work moves between the TaskExecutor
 * worker, the PrefsStore background handler and BackgroundExecutor, tests either drain those
 * queues with settle() or poll with await(). setUp swaps the default uncaught-exception handler
 * for a recorder so the crash test can see what the SDK hands on, and tearDown restores it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private Application app;
    private SdkServer server;
    private Thread.UncaughtExceptionHandler appHandler;
    /**
     * Errors that reached the default uncaught-exception handler installed in setUp.
     */
    private final List<Throwable> handedOn = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The receiver asks for the connectivity service under its hidden name, empty here.
        shadowOf(app).setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        server = new SdkServer();
        // Tests that restart the server set this again so the loaders created after it post to the
        // new port.
        System.setProperty("adquality.server", server.getUrl());
        // Events go to the config's endpoint: no config from an earlier test names one.
        SdkConfig.getInstance().onConfigLoaded(new JSONObject());
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Recording instead of printing lets the crash test check that the SDK passed the error on
        // to the handler that was the default before it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
    }

    @After
    public void tearDown() {
        // Restored so later tests and the runner get the usual handler back.
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        server.stop();
    }

    @Test
    public void eventsThatCannotBeSentAreStoredAndSentAfterARestart() throws Exception {
        // With the server down the post fails, so the event has to land in the store.
        server.stop();
        newLoader(true).sendEvent("shown", new JSONObject().put("n", 1));
        // Storing happens on a background thread, so the test polls instead of checking at once.
        await(() -> stored().size() == 1);
        // The stored value does not hold the event text in plain form.
        assertFalse(stored().get(0).contains("shown"));

        // A fresh server and loader model the restart: start() reads the store, posts what it
        // holds and then removes it.
        server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        newLoader(true).start();
        await(() -> received("\"n\":1") != null);
        await(() -> stored().isEmpty());
    }

    @Test
    public void sessionDeviceAndConnectivityStateGoIntoTheEvent() throws Exception {
        DeviceState state = new DeviceState();
        // The DeviceState is kept so the test can compare its session id with the one the event
        // carries.
        AdLoader loader = new AdLoader(app, "appKey", state);
        connectivity(true);
        // The load event's name and the name that starts a session are both hidden (empty here).
        loader.load("", new JSONObject().put("n", 2));
        await(() -> received("\"n\":2") != null);
        JSONObject event = received("\"n\":2");
        // The load gave the state a non-empty session id, and the posted event carries that id
        // together with the connected flag and the OS release.
        assertFalse(state.getSessionId().isEmpty());
        assertEquals(state.getSessionId(), event.getString("sessionId"));
        assertTrue(event.getBoolean("connected"));
        assertEquals(Build.VERSION.RELEASE, event.getString("osVersion"));
    }

    @Test
    public void anEventWaitsWhileOfflineAndGoesWhenTheConnectionReturns() throws Exception {
        // The loader is told it is offline, so the event is neither posted nor stored until the
        // connection broadcast arrives.
        AdLoader loader = newLoader(false);
        loader.sendEvent("shown", new JSONObject().put("n", 3));
        settle();
        assertEquals(null, received("\"n\":3"));
        assertTrue(stored().isEmpty());
        connectivity(true);
        await(() -> received("\"n\":3") != null);
    }

    @Test
    public void aCrashIsReportedStoresThePendingEventsAndGoesToThePreviousHandler() throws Exception {
        // The config's campaigns flush the loader as they build: the event comes once they have.
        server.stop();
        // The setUp server is stopped first because tearDown only stops the field's current value,
        // which now is the server initializeWithScripts started.
        server = Tracking.initializeWithScripts(Robolectric.buildActivity(Activity.class).setup().get());
        Tracking.settle();
        // Offline, so the next event stays pending in memory instead of being posted.
        connectivity(false);
        // What init sent before is stored now, so the event is the one the crash finds on its way.
        AdLoader loader = AdQualityController.getAdLoader(AdQualityController.getInstance());
        loader.flush();
        loader.sendEvent("shown", new JSONObject().put("n", 4));
        settle();
        // Entries stored before the crash are counted here so only the crash's own addition is
        // checked.
        int before = stored().size();
        RuntimeException crash = new RuntimeException("crash");
        // An exception thrown on a fresh thread goes to the default uncaught-exception handler,
        // which the SDK has taken over.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // The uncaught-exception handler runs on the dying thread before it ends, so after join
        // its effects are visible.
        thread.join();
        assertSame(crash, handedOn.get(0));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable == crash));
        // Exactly one new entry: the pending event, written while the crash was handled.
        assertEquals(before + 1, stored().size());
    }

    @Test
    public void aFlushedEventIsStoredOnceAndGoesWhenItsPostSucceeds() throws Exception {
        AdLoader loader = newLoader(false);
        loader.sendEvent("shown", new JSONObject().put("n", 8));
        settle();
        // The second flush must not write the same pending event again; the single entry is
        // removed once the post after reconnecting succeeds.
        loader.flush();
        loader.flush();
        assertEquals(1, stored().size());
        connectivity(true);
        await(() -> received("\"n\":8") != null);
        await(() -> stored().isEmpty());
    }

    @Test
    public void aFlushDuringThePostOfTheStoredEventsStoresNothingNew() throws Exception {
        server.stop();
        newLoader(true).sendEvent("shown", new JSONObject().put("n", 9));
        await(() -> stored().size() == 1);
        server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        // This loader starts offline and reads the one stored event back; a flush while that event
        // waits to be posted must not copy it into the store again.
        AdLoader loader = newLoader(false);
        loader.start();
        settle();
        loader.flush();
        assertEquals(1, stored().size());
        connectivity(true);
        await(() -> received("\"n\":9") != null);
        await(() -> stored().isEmpty());
    }

    @Test
    public void aRefusedPostKeepsTheEventStored() throws Exception {
        // Port 0 takes any free port; every request gets status 503 with no body, as length -1
        // means.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        refusing.start();
        System.setProperty("adquality.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            AdLoader loader = newLoader(true);
            loader.sendEvent("shown", new JSONObject().put("n", 5));
            await(() -> stored().size() == 1);
            loader.start();
            settle();
            // A non-success status counts as a failed post, so the entry is still there after
            // start() retried it.
            assertEquals(1, stored().size());
        } finally {
            refusing.stop(0);
        }
    }

    @Test
    public void aFullStoreTakesNoMoreEvents() throws Exception {
        server.stop();
        // the store's count, read under the prefix and a hidden (empty) name
        prefs().edit().putInt("event:", 10001).commit();
        // With the store's recorded count at 10001 the store counts as full, so the failed event
        // is dropped instead of stored.
        newLoader(true).sendEvent("shown", new JSONObject().put("n", 6));
        settle();
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aStoredValueThatDoesNotDecryptIsSkipped() throws Exception {
        server.stop();
        newLoader(true).sendEvent("shown", new JSONObject().put("n", 7));
        await(() -> stored().size() == 1);
        // A value under the events prefix that is not in the store's encrypted form.
        prefs().edit().putString("event:broken", "not encrypted").commit();

        server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        newLoader(true).start();
        await(() -> received("\"n\":7") != null);
        // Only the good event was posted; the broken entry was skipped, not sent.
        assertEquals(1, server.getReceived().size());
        // The entry that does not decrypt is left in place, so one value remains after the good
        // one is removed.
        await(() -> stored().size() == 1);
    }

    @Test
    public void initializeStartsTheLoaderAndItsEventsCarryTheDeviceIdType() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // initialize starts the loader itself, and the device id type from the config shows up in
        // the body of a posted events request.
        Tracking.initialize(activity, new ISAdQualityConfig.Builder().setDeviceIdType(ISAdQualityDeviceIdType.GAID).build());
        connectivity(true);
        await(() -> server.getReceived().stream().anyMatch(request -> request.startsWith("POST /events")
                && request.contains("\"deviceIdType\":\"GAID\"")));
    }

    private AdLoader newLoader(boolean connected) {
        AdLoader loader = new AdLoader(app, "appKey", new DeviceState());
        connectivity(connected);
        return loader;
    }

    /** The receiver's broadcast: its action and its no-connectivity extra are hidden (empty here). */
    private void connectivity(boolean connected) {
        Intent intent = new Intent("");
        intent.putExtra("", !connected);
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, and settle then runs the work it queued.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("sdk_events", Context.MODE_PRIVATE);
    }

    private List<String> stored() {
        List<String> values = new ArrayList<>();
        // Only String values are collected, which leaves out the int count the store keeps beside
        // the events.
        for (String key : prefs().getAll().keySet()) {
            Object value = prefs().getAll().get(key);
            if (value instanceof String) {
                values.add((String) value);
            }
        }
        return values;
    }

    /** The event (or the batch holding it) the server received with the given text. */
    private JSONObject received(String text) throws Exception {
        for (String request : server.getReceived()) {
            if (request.contains(text)) {
                // The JSON body begins at the first brace, after the request line.
                return new JSONObject(request.substring(request.indexOf('{')));
            }
        }
        return null;
    }

    /** Lets the SDK's threads run what they have queued. */
    private void settle() {
        // Four rounds let a task on one executor post to another and still run before settle
        // returns.
        for (int i = 0; i < 4; i++) {
            drain(TaskExecutor.getWorker());
            drain(PrefsStore.getBackgroundHandler());
            CountDownLatch latch = new CountDownLatch(1);
            // BackgroundExecutor is not a Handler, so a marker task submitted to it is awaited
            // instead.
            BackgroundExecutor.execute(new BaseTask() {
                @Override
                public void execute() {
                    latch.countDown();
                }
            });
            await(latch);
        }
    }

    private static void drain(Handler handler) {
        CountDownLatch latch = new CountDownLatch(1);
        // A Handler runs its posts in order, so once this one runs, everything posted to it before
        // has run too.
        handler.post(latch::countDown);
        await(latch);
    }

    private static void await(CountDownLatch latch) {
        try {
            // Each wait is bounded at five seconds, so a stuck thread fails the test instead of
            // hanging it.
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times, 25 ms apart (about five seconds), idling the main looper each
        // time so broadcasts and main-thread posts progress; the final check turns a timeout into
        // a failure.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }
}
