/*
 * Exercises the Unity-facing calls of IronSourceAdQuality under Robolectric against a local
 * SdkServer: each test initializes once, makes one call and checks what the next recorded request
 * carries, or that no further request was sent.
 */
package com.ironsource.adqualitysdk.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private SdkServer server;

    /**
     * Points the adquality.server system property at the local server before any SDK call and
     * gives UnityPlayer a live Robolectric activity.
     */
    @Before
    public void setUp() throws Exception {
        server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the init request, so later counts start at one.
     */
    private void init() throws Exception {
        IronSourceAdQuality.initialize("key1", "user1", true, false, ISAdQualityLogLevel.INFO, null, false, null, false);
        awaitRequests(1);
    }

    // Waits up to about 5 s for the server to hold count requests; gives the last one's body.
    private JSONObject awaitRequests(int count) throws Exception {
        for (int i = 0; i < 100 && server.getReceived().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checking the exact count fails on extra requests too; the body is parsed from the first
        // '{', skipping whatever precedes it in the recorded request.
        assertEquals(count, server.getReceived().size());
        String last = server.getReceived().get(count - 1);
        return new JSONObject(last.substring(last.indexOf('{')));
    }

    @Test
    public void changeUserIdIsSentWithTheNextRequest() throws Exception {
        init();
        IronSourceAdQuality.changeUserId("user2");
        // The changed id must appear in the very next request, the second overall.
        assertEquals("user2", awaitRequests(2).getString("userId"));
    }

    @Test
    public void userConsentIsSent() throws Exception {
        init();
        IronSourceAdQuality.setUserConsent(false);
        assertEquals(false, awaitRequests(2).getBoolean("userConsent"));
    }

    @Test
    public void segmentKeysAreTypedOrCustomData() throws Exception {
        init();
        // The test expects the non-numeric iapt sent as -1, isPaying 2 as true, and the unknown
        // key color kept as a string.
        IronSourceAdQuality.setSegment("{\"name\":\"vip\",\"level\":5,\"iapt\":\"none\",\"isPaying\":2,\"color\":\"red\"}");
        JSONObject segment = awaitRequests(2).getJSONObject("segment");
        assertEquals("vip", segment.getString("name"));
        assertEquals(5, segment.getInt("level"));
        assertEquals(-1, segment.getDouble("iapt"), 0);
        assertTrue(segment.getBoolean("isPaying"));
        assertEquals("red", segment.getString("color"));
    }

    @Test
    public void badSegmentJsonSendsNothing() throws Exception {
        init();
        // Truncated JSON: after half a second only the init request is recorded.
        IronSourceAdQuality.setSegment("{\"level\":");
        Thread.sleep(500);
        assertEquals(1, server.getReceived().size());
    }

    // The mediation network names are hidden strings, so no network is known and nothing is sent;
    // ADMOB's name has a literal under an emptied key and must not throw either.
    @Test
    public void revenueWithHiddenNetworkNamesSendsNothing() throws Exception {
        init();
        // By the enum numbering these are ADMOB with INTERSTITIAL and MAX with REWARDED_VIDEO.
        IronSourceAdQuality.sendCustomMediationRevenue(0, 1, "main", 0.5);
        IronSourceAdQuality.sendCustomMediationRevenue(4, 3, "main", 1.5);
        Thread.sleep(500);
        assertEquals(1, server.getReceived().size());
    }
}
