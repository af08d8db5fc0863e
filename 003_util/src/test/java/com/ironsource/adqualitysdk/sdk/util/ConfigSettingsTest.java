package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

/** A config script reads the settings of the config the server sent through the settings built-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {

    @Test
    public void aConfigScriptReadsTheLoadedConfigsSettings() throws Exception {
        SdkServer server = Tracking.initializeWithScripts(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            List<String> logged = Tracking.send("settings");
            assertEquals(4, logged.size());
            assertTrue(logged.get(0), logged.get(0).startsWith("settings json: {\"level\":3,\"\":{\"hooks\":"));
            assertTrue(logged.get(1), logged.get(1).startsWith("settings map: {level=3, ={\"hooks\":"));
            // The session settings are the config's object under its key: here the units by name.
            assertTrue(logged.get(2), logged.get(2).startsWith("extra value hooks: {\"\":{\"start\":"));
            assertEquals("extra value missing: null", logged.get(3));
        } finally {
            server.stop();
        }
    }
}
