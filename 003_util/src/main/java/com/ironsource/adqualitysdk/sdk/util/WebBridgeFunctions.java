/*
 * Bridge functions that script commands call with a BridgeContext and/or a positional argument
 * list. Most are getters that read the context's campaign, app context, JSON and descriptor, the
 * SdkConfig singleton and its session config, the touch and activity trackers, or the SDK version.
 * A few act: dispatchCallback and forwardEvent pass data on, addListener schedules a function on
 * the context, and logDebug writes a log line. The three static masks and decryptString form a
 * separate string decoder. That decoder serializes its shared counter through CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class WebBridgeFunctions extends BaseCommand {
    /**
     * Each of the three masks is XORed into every char decryptString produces, so changing any of
     * them changes every decoded string.
     */
    private static long keyMaskLong = 0L;
    private static int keyMaskInt = -1420473262;
    private static char keyMaskChar = '\0';

    /**
     * Argument 0 is the callback name and argument 1 is its JSON body. The function always returns
     * null, so the script gets no result value.
     */
    public static Object dispatchCallback(BridgeContext evalScope, List<Object> list) {
        evalScope.sendCallback(getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        return null;
    }

    /**
     * Runs the function later through evalScope.post rather than inline, passing the captured
     * request and an empty argument list. A null first argument posts nothing. The result is null
     * in both cases.
     */
    public final Object addListener(final BridgeContext evalScope, List<Object> list, final Request request) {
        final UnitFunction activityRef = getArg(list, 0, UnitFunction.class);
        if (activityRef != null) {
            evalScope.post(new Runnable() {
                @Override
                public final void run() {
                    activityRef.invoke(request, evalScope, new ArrayList<Object>());
                }
            });
        }
        return null;
    }

    public static Object getState(BridgeContext evalScope) {
        return evalScope.getCampaign();
    }

    public static Context getContext(BridgeContext evalScope) {
        return evalScope.getAppContext();
    }

    public static long getTimestamp() {
        return BackgroundExecutor.getTime();
    }

    public static JSONObject getDeviceInfo() {
        // Builds the JSON from the most recent touch's x, y, start time and end time.
        TouchInfo lastTouch = getLastTouch();
        return JsonUtils.buildJson(lastTouch.getX(), lastTouch.getY(), lastTouch.getStartTime(), lastTouch.getEndTime());
    }

    public static long getSessionTime() {
        // Returns the start time of the latest touch, so the value changes whenever a new touch is
        // recorded.
        return getLastTouch().getStartTime();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static BridgeObject createBridgeObject() {
        return new BridgeObject();
    }

    public static BridgeContainer createBridgeContainer() {
        return new BridgeContainer();
    }

    public static PayloadBuilder createPayloadBuilder() {
        return new PayloadBuilder();
    }

    public static BridgeRecord createBridgeRecord() {
        return new BridgeRecord();
    }

    /**
     * Returns the campaign's SDK version string, not the library constant that getSdkVersion
     * returns.
     */
    public static String getConfigString(BridgeContext evalScope) {
        return evalScope.getCampaign().getSdkVersion();
    }

    public static String getSecondaryString(BridgeContext evalScope) {
        return evalScope.getCampaign().getDeviceId();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getSettingsJson() {
        return JsonUtils.parse(SdkConfig.getInstance().toJson());
    }

    public static String getSettingsString() {
        return SdkConfig.getInstance().getSettingsText();
    }

    public static Map<String, String> getSettingsMap() {
        return SdkConfig.getInstance().getSettingsMap();
    }

    /**
     * Argument 0 is the event name and argument 1 its list payload. When the controller has no
     * event sender, the event is dropped without error.
     */
    public final Object forwardEvent(List<Object> list) {
        String str = getArg(list, 0, String.class);
        List<Object> listArg = getListArg(list, 1);
        AdQualityEventSender eventSender = AdQualityController.getInstance().getEventSender();
        if (eventSender != null) {
            eventSender.send(str, listArg);
            return null;
        }
        return null;
    }

    public static JSONObject getPayload(BridgeContext evalScope) {
        return evalScope.getJson();
    }

    public static String getStringField(BridgeContext evalScope) {
        return evalScope.getCampaign().getAdId();
    }

    public static Object logDebug(List<Object> list) {
        // Logs argument 0 under a tag computed by decryptString. The tag is interned, so equal
        // tags share one String instance.
        LevelLogger.log(decryptString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "\0\0\0\0", "", "", TextUtils.indexOf("", "", 0)).intern(), getArg(list, 0, String.class));
        return null;
    }

    public static boolean isSettingEnabled() {
        return SdkConfig.getInstance().isSettingEnabled();
    }

    public static String getAdTypeName(List<Object> list) {
        // Maps the integer argument to an ad type through fromInt and returns that constant's name
        // in lower case.
        return ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue()).name().toLowerCase();
    }

    public static String getStringAttr(BridgeContext evalScope) {
        return evalScope.getCampaign().getAppKey();
    }

    public static String getSessionKey(BridgeContext evalScope) {
        // Returns the descriptor's name, not a campaign field.
        return evalScope.getDescriptor().getName();
    }

    public static boolean isDebugMode() {
        return SdkConfig.getInstance().isDebugMode();
    }

    public static double getDoubleSetting() {
        return SdkConfig.getInstance().getDoubleSetting();
    }

    public static JSONObject getSessionInfoJson() {
        return SdkConfig.getInstance().getSessionConfig().toJson();
    }

    public static String getExtraString() {
        return SdkConfig.getInstance().getSessionConfig().getExtraString();
    }

    public static JSONObject getJsonExtras() {
        return SdkConfig.getInstance().getSessionConfig().getJsonExtras();
    }

    /**
     * Looks up argument 0 in the session config's extras.
     */
    public static Object getExtraValue(List<Object> list) {
        String key = getArg(list, 0, String.class);
        return SdkConfig.getInstance().getSessionConfig().getExtra(key);
    }

    /**
     * Shared by getDeviceInfo and getSessionTime. Each call reads the tracker again, so two
     * separate calls can see different touches.
     */
    private static TouchInfo getLastTouch() {
        return TouchTracker.getInstance().getLastTouch();
    }

    // Decodes an obfuscated string using a rolling key shared through CipherState.
    private static String decryptString(char seed, String state, String key, String data, int offset) {
        if ("".equals(data)) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        // CipherState.index and CipherState.value are shared static fields rewritten for every
        // char. Holding the lock keeps concurrent calls from interleaving their updates.
        synchronized (CipherState.lock) {
            // Works on copies of the key and state. The seed is XORed into key char 0 and the
            // offset is added to state char 2 before the loop starts.
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] ^= seed;
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Positions wrap modulo 4, so key and state need at least four chars. For example,
                // index 0 gives next 2 and slot 3, and index 1 gives next 3 and slot 0.
                int next = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                // The new key char is (key[index%4]*32718 + state[next]) mod 65535. The integer
                // quotient of the slot's own product plus state[next] goes into state[slot], so
                // each step feeds the next.
                CipherState.value = (char) ((keyCopy[CipherState.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[next]) / 65535);
                keyCopy[slot] = CipherState.value;
                // The long mask promotes the XOR to long, and the char cast keeps only the low 16
                // bits of the result.
                output[CipherState.index] = (char) (int) (dataChars[CipherState.index] ^ keyCopy[slot] ^ keyMaskLong ^ keyMaskInt ^ keyMaskChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
