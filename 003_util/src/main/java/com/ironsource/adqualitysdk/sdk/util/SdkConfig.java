/*
 * Holds the SDK's server config. The static instance is the holder, and each load swaps in a new
 * SdkConfig built from the server JSON. Most getters read through loaded(), so before the first
 * load they see an empty config. The getters that read this object's own fields (getWebScript,
 * getAppKey, getValue and others) must be called on getConfig()'s result, because the holder
 * itself is built from null. requestConfig queues callbacks, and onConfigLoaded swaps the config
 * and posts each queued callback once. The constructor reads every key with opt accessors, so
 * missing keys give defaults rather than exceptions.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkConfig {

    // The SDK-wide holder; the config loaded from the server is kept in its config field.
    private static final SdkConfig instance = new SdkConfig(null);
    /**
     * Replaced as a whole on each load and never changed afterwards. It is read and written under
     * this object's lock.
     */
    private SdkConfig config;
    /**
     * Guarded by this object's lock. Callbacks are added by requestConfig and drained by
     * onConfigLoaded.
     */
    private final List<ResultCallback> callbacks = new ArrayList<>();

    private String webScript;
    private String appKey;
    private String appId;
    private String endpoint;
    private boolean enabled;
    // the loaded config as it came, for the values read by name
    private JSONObject values = new JSONObject();
    private JSONObject units;
    private String platformId;
    private String settingsText;
    private boolean settingEnabled;
    private boolean debugMode;
    private double doubleSetting;
    private SessionConfig session;
    private long serverTime;
    private long timeout;
    private long delay;
    /**
     * Static values mixed into every character decodeString produces.
     */
    private static long key = 0L;
    private static int data = 0;
    private static char constant = '\ucc36';
    // What the members read before the first config has loaded.
    private static final SdkConfig EMPTY = new SdkConfig(new JSONObject());

    /**
     * A null argument leaves every field at its default and values as an empty object; the holder
     * instance is built this way.
     */
    public SdkConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            values = jsonObject;
            webScript = jsonObject.optString(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "\0\0\0\0",
                    "", "",
                    32256667 - Color.argb(0, 0, 0, 0)).intern());
            appKey = jsonObject.optString(decodeString((char) (14421 - TextUtils.indexOf("", "")), "\0\0\0\0",
                    "", "",
                    1 + ImageFormat.getBitsPerPixel(0)).intern());
            float minVolume = AudioTrack.getMinVolume();
            appId = jsonObject.optString(decodeString((char) (43112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "\0\0\0\0",
                    "", "",
                    300923386 + ExpandableListView.getPackedPositionChild(0L)).intern());
            endpoint = jsonObject.optString(decodeString((char) Color.argb(0, 0, 0, 0), "\0\0\0\0", "",
                    "", 696526068 + Color.alpha(0)).intern());
            enabled = jsonObject.optBoolean(decodeString((char) Color.alpha(0), "\0\0\0\0", "",
                    "", Color.red(0)).intern());
            units = jsonObject.optJSONObject(decodeString((char) Color.alpha(0), "\0\0\0\0", "",
                    "", Color.red(0)).intern());
            platformId = jsonObject.optString(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            settingsText = jsonObject.optString(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            settingEnabled = jsonObject.optBoolean(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            debugMode = jsonObject.optBoolean(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            doubleSetting = jsonObject.optDouble(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            session = new SessionConfig(jsonObject.optJSONObject(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern()));
            serverTime = jsonObject.optLong(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            timeout = jsonObject.optLong(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            delay = jsonObject.optLong(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
        }
    }

    // The config loaded last; an empty one before the first load.
    private synchronized SdkConfig loaded() {
        // EMPTY comes from an empty JSON object, so before the first load getters give "" for
        // strings, false, 0 for longs and NaN for the double. The session is a SessionConfig over
        // an empty object rather than null.
        return config != null ? config : EMPTY;
    }

    /** The config's script units by key, read for one network's campaign. */
    final Map<String, AdUnitConfig> getAdUnits(final String type) {
        // Reads this object's units, not loaded()'s. If JsonUtils.toMap gives null, for example
        // because units is missing, an empty HashMap is returned instead.
        Map<String, AdUnitConfig> adUnits = JsonUtils.toMap(units, new JsonUtils.Factory() {
            @Override
            public final Object create(JSONObject json, String name) {
                // Each entry is built from the child object stored under its own name, tagged with
                // the network type passed in.
                return new AdUnitConfig(type, name, json.optJSONObject(name));
            }
        });
        return adUnits != null ? adUnits : new HashMap<String, AdUnitConfig>();
    }

    // How web views' clients are found; AppConfig holds its own values.
    private final AppConfig appConfig = new AppConfig();

    final AppConfig getAppConfig() {
        return appConfig;
    }

    final String getPlatformId() {
        return loaded().platformId;
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    /** The last config loaded from the server, null before the first load. */
    public final synchronized SdkConfig getConfig() {
        return config;
    }

    /** callback runs once, on the SDK thread, when the next config load succeeds. */
    final synchronized void requestConfig(ResultCallback callback) {
        // A config that has already loaded does not trigger the callback; it waits for the next
        // onConfigLoaded.
        callbacks.add(callback);
    }

    final void onConfigLoaded(JSONObject jsonObject) {
        List<ResultCallback> waiting;
        synchronized (this) {
            // The swap and the drain of callbacks happen under one lock. A callback registered
            // concurrently therefore either lands in this batch or waits for the next load, and is
            // never lost or run twice.
            config = new SdkConfig(jsonObject);
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        // The callbacks run outside the lock, each in its own task on TaskExecutor, so a slow
        // callback does not hold up the others or the lock.
        for (final ResultCallback callback : waiting) {
            TaskExecutor.execute(new BaseTask() {
                @Override
                public final void execute() throws Exception {
                    callback.onResult();
                }
            });
        }
    }

    // The loaded config's settings, as scripts read them.
    final String toJson() {
        // Gives "{}" before the first load.
        return loaded().values.toString();
    }

    final String getSettingsText() {
        return loaded().settingsText;
    }

    final Map<String, String> getSettingsMap() {
        // Maps each top-level key to its optString value; a nested object or array becomes its
        // JSON text.
        return JsonUtils.toMap(loaded().values, new JsonUtils.Factory() {
            @Override
            public final Object create(JSONObject json, String name) {
                return json.optString(name);
            }
        });
    }

    final boolean isSettingEnabled() {
        return loaded().settingEnabled;
    }

    final boolean isDebugMode() {
        return loaded().debugMode;
    }

    final double getDoubleSetting() {
        // NaN before the first load or when the key is missing, since that is optDouble's default.
        return loaded().doubleSetting;
    }

    final SessionConfig getSessionConfig() {
        return loaded().session;
    }

    /** The session's settings scripts read: the config's object under its key. */
    static final class SessionConfig {
        private final JSONObject json;
        private final String extraString;
        private final JSONObject jsonExtras;

        SessionConfig(JSONObject jsonObject) {
            // A null argument becomes an empty object, so toJson never returns null and getExtra
            // returns null for any key.
            json = jsonObject != null ? jsonObject : new JSONObject();
            extraString = json.optString(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
            jsonExtras = json.optJSONObject(decodeString((char) 0, "\0\0\0\0", "", "", 0).intern());
        }

        final JSONObject toJson() {
            return json;
        }

        final String getExtraString() {
            return extraString;
        }

        final JSONObject getJsonExtras() {
            return jsonExtras;
        }

        final Object getExtra(String key) {
            return json.opt(key);
        }
    }

    /** The clocks read now, with the config's server time. */
    final TimingSnapshot getTimingSnapshot() {
        // The server time is 0 before the first load; the other two clocks come from
        // BackgroundExecutor.
        return new TimingSnapshot(loaded().serverTime, BackgroundExecutor.getStartTime(), BackgroundExecutor.getElapsedRealtime());
    }

    /** The delay before a revenue report is sent. */
    final long getTimeout() {
        return loaded().timeout;
    }

    /** Whether a config newer than used has been loaded since. */
    final synchronized boolean isStale(String id, SdkConfig used) {
        // Compares by identity. If a caller kept config A from getConfig() and a later load made
        // B, isStale returns true for A, even when B's JSON is equal.
        return config != used;
    }

    /** The delay before a network's listeners are attached again. */
    final long getDelay() {
        return loaded().delay;
    }

    /**
     * These read this object's own fields; on getInstance() they give null or false.
     */
    public final String getWebScript() {
        return webScript;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** The config's value under name, "" when it has none. */
    final String getValue(String name) {
        // Reads this object's values, so on the holder it gives "" for every name.
        return values.optString(name);
    }

    /** Remote values are fetched once a config has loaded; before that their fetches wait. */
    final boolean isCacheEnabled() {
        // Both this and isLoggingEnabled are true once any config has loaded, whatever it
        // contains.
        return getConfig() != null;
    }

    final boolean isLoggingEnabled() {
        return getConfig() != null;
    }

    // Decodes an obfuscated string using a multiply-with-carry key stream.
    private static String decodeString(char mask, String valuesStr, String multiplierStr, String keys, int length) {
        if ("".equals(keys)) return "";
        char[] keyArray;
        char[] multiplierArray;
        char[] valueArray;
        String input = keys;
        String input2 = multiplierStr;
        String input3 = valuesStr;
        if (input != null) {
            keyArray = input.toCharArray();
        } else {
            keyArray = null;
        }
        if (input2 != null) {
            multiplierArray = input2.toCharArray();
        } else {
            multiplierArray = null;
        }
        if (input3 != null) {
            valueArray = input3.toCharArray();
        } else {
            valueArray = null;
        }
        // The loop's index and value live in static MultiplyCarryState, so this lock keeps
        // concurrent decodes from corrupting each other.
        synchronized (MultiplyCarryState.lock) {
            char[] multipliers = (char[]) multiplierArray.clone();
            char[] values = (char[]) valueArray.clone();
            multipliers[0] = (char) (multipliers[0] ^ mask);
            values[2] = (char) (values[2] + length);
            char[] result = new char[keyArray.length];
            MultiplyCarryState.index = 0;
            while (MultiplyCarryState.index < keyArray.length) {
                int idx = (MultiplyCarryState.index + 2) % 4;
                int idx2 = (MultiplyCarryState.index + 3) % 4;
                MultiplyCarryState.value = (char) ((multipliers[MultiplyCarryState.index % 4] * 32718 + values[idx]) % 65535);
                values[idx2] = (char) ((multipliers[idx2] * 32718 + values[idx]) / 65535);
                multipliers[idx2] = MultiplyCarryState.value;
                // The static key, data and constant fields are mixed into every output character
                // along with the key stream.
                result[MultiplyCarryState.index] = (char) ((keyArray[MultiplyCarryState.index] ^ multipliers[idx2] ^ key ^ data) ^ constant);
                MultiplyCarryState.index++;
            }
            return new String(result);
        }
    }
}
