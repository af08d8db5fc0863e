/*
 * Reports an activity's return to the event engine: execute sends a bare named event through the
 * loader, then a second named event carrying the details
 * ActivityLifecycleListener.buildActivityInfo builds from the activity. The event names come from
 * the XOR decoder below, which works on shared XorCipherState fields under their lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

final class ActivityReturnedTask extends BaseTask {
    private static long key = -685941845773049503L;
    /**
     * Each update takes % 128, so both counters stay within 0..127.
     */
    private static int sequenceIndex = 0;
    private static int sequence = 1;
    private Activity activity;
    private ActivityLifecycleListener owner;

    ActivityReturnedTask(ActivityLifecycleListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int toIntExact = 2 % 2;
        sequenceIndex = (sequence + 115) % 128;
        if (sequenceIndex % 2 != 0) {
        }
        // onEvent sends the name with an empty JSONObject as its data.
        AdLoader.getAnalytics(this.owner.adLoader).onEvent(decode("", 17351 - Drawable.resolveOpacity(0, 0)).intern());
        AdLoader adLoader = this.owner.adLoader;
        String intern = decode("", 17352 + (byte) KeyEvent.getModifierMetaStateMask()).intern();
        adLoader.sendEvent(intern, ActivityLifecycleListener.buildActivityInfo(this.activity));
        sequence = (sequenceIndex + 49) % 128;
        if (sequence % 2 == 0) {
            ((ActivityReturnedTask) null).superHashCode();
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int multiplier) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The index and multiplier are static fields, so concurrent decodes must not interleave
        // their updates.
        synchronized (XorCipherState.lock) {
            XorCipherState.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Each char is XORed with its index times the multiplier and with the key; the
                // char cast keeps only the low 16 bits.
                decoded[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.multiplier ^ key);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
