/*
 * Turns activity lifecycle callbacks into background work: each callback wraps this listener and
 * the activity in a task and hands it to ListenerRegistry.submit, so the callback returns without
 * doing that work itself. The static buildActivityInfo turns an activity into a JSON object that
 * holds its class name. Its key and log text come from decode, which shares KeyedCipherState with
 * other callers and so takes its lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.os.Process;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleListener implements ActivityCallback {
    private static long key = 1367593066776841753L;
    static int sequence = 0;
    static int sequenceIndex = 1;
    /**
     * Loader that submitted tasks reach through this listener; it is set once, in the constructor.
     */
    final AdLoader adLoader;

    ActivityLifecycleListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * Returns a JSON object whose single entry maps a decoded key to the activity's fully
     * qualified class name; if put throws JSONException, the error is logged and the object comes
     * back without that entry.
     */
    static JSONObject buildActivityInfo(Activity activity) {
        int toIntExact = 2 % 2;
        JSONObject jSONObject = new JSONObject();
        try {
            long elapsedCpuTime = Process.getElapsedCpuTime();
            // The decode seed is the sign of the process's elapsed CPU time: for example, 250 ms
            // gives 1 and 0 gives 0.
            jSONObject.put(decode("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern(), activity.getClass().getName());
            sequenceIndex = (sequence + 61) % 128;
            if (sequenceIndex % 2 == 0) {
            }
        } catch (JSONException e) {
            Logger.error(decode("", 1 + (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decode("", -ExpandableListView.getPackedPositionChild(0L)).intern());
        }
        sequenceIndex = (sequence + 1) % 128;
        if (sequenceIndex % 2 == 0) {
            ((ActivityLifecycleListener) null).superHashCode();
        }
        return jSONObject;
    }

    @Override
    public final void onActivityIdle(Activity activity) {
        int toIntExact = 2 % 2;
        // The task gets this listener so that it can reach adLoader.
        ListenerRegistry.submit(new ActivityIdleTask(this, activity));
        sequenceIndex = (sequence + 105) % 128;
        if (sequenceIndex % 2 == 0) {
            ((ActivityLifecycleListener) null).superHashCode();
        }
    }

    @Override
    public final void onActivityReturned(Activity activity) {
        int toIntExact = 2 % 2;
        ListenerRegistry.submit(new ActivityReturnedTask(this, activity));
        sequence = (sequenceIndex + 83) % 128;
        if (sequence % 2 != 0) {
            int unused = 32 / 0;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int seed) {
        if ("".equals(str)) return "";
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock is needed because index and offset are static fields shared by every caller.
        // prepare builds the buffer from key, chars and seed; each character from index 4 on is
        // XORed with decoded[index % 4] and with (index - 4) * key, and the first four are
        // dropped. For example, index 6 mixes in decoded[2] and 2 * key.
        synchronized (KeyedCipherState.lock) {
            char[] decoded = KeyedCipherState.prepare(key, chars, seed);
            KeyedCipherState.index = 4;
            while (KeyedCipherState.index < decoded.length) {
                KeyedCipherState.offset = KeyedCipherState.index - 4;
                decoded[KeyedCipherState.index] = (char) (decoded[KeyedCipherState.index] ^ decoded[KeyedCipherState.index % 4] ^ KeyedCipherState.offset * key);
                KeyedCipherState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
