/*
 * Reads an ad unit's cache flag, tracking flag and URL from a JSON object in the constructor,
 * building each key with decode from constants and platform call results. The getters return those
 * fields unchanged while stepping two static counters that every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdUnitSetting {
    /**
     * Both counters are set with % 128 from non-negative sums, so they stay between 0 and 127.
     */
    private static int counter = 0;
    private static int shadowCounter = 1;
    private boolean trackingEnabled;
    private boolean cacheEnabled;
    private String url;

    public AdUnitSetting(JSONObject jsonObject) {
        // optBoolean gives false when the key is absent or is not a boolean.
        cacheEnabled = jsonObject.optBoolean(decode(10 + (ViewConfiguration.getDoubleTapTimeout() >> 16), true, 211 + MotionEvent.axisFromString(""), "", 1 - KeyEvent.normalizeMetaState(0)).intern());
        int trackingLength = 8 - android.os.Process.getGidForName("");
        long threadTime = SystemClock.currentThreadTimeMillis();
        trackingEnabled = jsonObject.optBoolean(decode(trackingLength, true, 209 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "", 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        url = StringInterner.intern(jsonObject.optString(decode(6 + KeyEvent.keyCodeFromString(""), true, 215 + android.os.Process.getGidForName(""), "", 6 + (ViewConfiguration.getScrollBarSize() >> 8)).intern()));
    }

    public final boolean isCacheEnabled() {
        int zero = 2 % 2;
        int before = counter + 5;
        shadowCounter = before % 128;
        boolean result = cacheEnabled;
        int after = shadowCounter + 91;
        counter = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Only the counters change, and the flag read before the second step is returned.
     */
    public final boolean isTrackingEnabled() {
        int zero = 2 % 2;
        int before = counter + 121;
        shadowCounter = before % 128;
        boolean result = trackingEnabled;
        int after = shadowCounter + 109;
        counter = after % 128;
        return result;
    }

    public final String getUrl() {
        int zero = 2 % 2;
        int before = counter + 61;
        shadowCounter = before % 128;
        String str = url;
        if (before % 2 == 0) {
            int quotient = 9 / 0;
        }
        int after = counter + 117;
        shadowCounter = after % 128;
        return str;
    }

    private static String decode(int length, boolean reverse, int shift, String encoded, int rotation) {
        // An empty encoded string returns at once, before the lock.
        if (encoded.isEmpty()) return "";
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock serializes the SharedState counters, which serve as loop registers for every
        // caller.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < length) {
                SharedState.retryCount = source[SharedState.eventCount];
                // Each output char is the source char plus shift minus keyOffset, so with shift
                // 211 a source char of 97 becomes 97 + 211 - 108 = 200.
                chars[SharedState.eventCount] = (char) (shift + SharedState.retryCount);
                chars[SharedState.eventCount] = (char) (chars[SharedState.eventCount] - keyOffset);
                SharedState.eventCount++;
            }
            // A positive rotation shifts left by that many places, so chars[i] takes copy[(i +
            // rotation) % length]. With length 5 and rotation 2, abcde becomes cdeab. rotation
            // must not exceed length.
            if (rotation > 0) {
                SharedState.requestCount = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - SharedState.requestCount, SharedState.requestCount);
                System.arraycopy(copy, SharedState.requestCount, chars, 0, length - SharedState.requestCount);
            }
            // Reversal comes after rotation, so the example's cdeab ends as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < length) {
                    reversed[SharedState.eventCount] = chars[(length - SharedState.eventCount) - 1];
                    SharedState.eventCount++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    /**
     * Class initialization sets this to 108 before any constructor calls decode, so declaring it
     * after decode does no harm.
     */
    private static int keyOffset = 108;
}
