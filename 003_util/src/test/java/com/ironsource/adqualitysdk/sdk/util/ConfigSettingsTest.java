package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

/** A config script reads the settings of the config loaded last, and runs as the config loaded last gives it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {

    @Test
    public void aConfigScriptReadsTheLoadedConfigsSettings() throws Exception {
        SdkServer server = Tracking.initializeWithScripts(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            // Only the unit's own lines: the SDK may log from its other threads meanwhile.
            List<String> logged = new ArrayList<>();
            for (String message : Tracking.send("settings")) {
                if (message.startsWith("settings ") || message.startsWith("extra value ")) {
                    logged.add(message);
                }
            }
            assertEquals(logged.toString(), 4, logged.size());
            assertTrue(logged.get(0), logged.get(0).startsWith("settings json: {\"level\":3,\"\":{\"hooks\":"));
            assertTrue(logged.get(1), logged.get(1).startsWith("settings map: {level=3, ={\"hooks\":"));
            // The session settings are the config's object under its key: here the units by name.
            assertTrue(logged.get(2), logged.get(2).startsWith("extra value hooks: {\"\":{\"start\":"));
            assertEquals("extra value missing: null", logged.get(3));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aConfigLoadedAfterAUserChangeReachesTheRunningScripts() throws Exception {
        SdkServer server = Tracking.initializeWithScripts(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            server.setConfig("{\"\": {\"hooks\": {\"\": {\"settings\": {\"\": [[], [\"ChoiceNode\", [[\"Wrapper2\", "
                    + "[\"CallExpression\", null, \"logDebug\", [\"ExpressionList\", [[\"ConstantExpression\", \"second config\"]]]]]]]]}}}}}");
            IronSourceAdQuality.getInstance().changeUserId("player43");
            // The first config's function logs until the second config has been applied.
            List<String> logged = Tracking.send("settings");
            for (int i = 0; i < 50 && logged.size() != 1; i++) {
                Thread.sleep(50);
                logged = Tracking.send("settings");
            }
            assertEquals(Collections.singletonList("second config"), logged);
        } finally {
            server.stop();
        }
    }
}
