/*
 * Reports the adapter name, SDK version and SDK class for the imported publisher SDK, and builds
 * the adapter object from that version. Both strings are produced by decode from character data
 * and numbers taken from platform calls, then interned. Every public method advances the static
 * counters flowState and flowSeed mod 128, and the parity of the new sum picks the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapter extends BaseAdapter {
    /**
     * Shared by all instances and methods: each call adds a constant to one counter and stores the
     * result mod 128 in the other, so branches depend on the order of earlier calls.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Subtracted after shift is added, so each char's net offset is shift - 60.
     */
    private static int charShift = 60;

    @Override
    public final String getAdapterName() {
        String intern;
        int i = flowState + 47;
        flowSeed = i % 128;
        intern = decode(31 + KeyEvent.normalizeMetaState(0), true, 158 + (Process.myPid() >> 22), "", 13 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int i2 = flowSeed + 91;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((MolocoAdapter) null).superHashCode();
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        Class cls;
        int i = flowSeed + 31;
        flowState = i % 128;
        if (i % 2 != 0) {
            cls = Moloco.class;
            int unused = 33 / 0;
        } else {
            cls = Moloco.class;
        }
        return cls;
    }

    @Override
    public final Adapter createAdapter() {
        // getSdkVersion runs first and updates flowState before this method's own counter step.
        MolocoInfo molocoInfo = new MolocoInfo(getSdkVersion());
        int i = flowState + 107;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((MolocoAdapter) null).superHashCode();
        }
        return molocoInfo;
    }

    @Override
    public final String getSdkVersion() {
        String intern;
        int i = flowSeed + 17;
        flowState = i % 128;
        // The two branches differ only in the length, reverse flag, shift and rotation passed to
        // decode.
        if (i % 2 != 0) {
            intern = decode(3 + (ViewConfiguration.getMinimumFlingVelocity() - 68), false, 6190 * MotionEvent.axisFromString(""), "", 4 % ExpandableListView.getPackedPositionType(1L)).intern();
        } else {
            intern = decode(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true, 169 + MotionEvent.axisFromString(""), "", 5 + ExpandableListView.getPackedPositionType(0L)).intern();
        }
        return intern;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int length, boolean reverse, int shift, String encoded, int rotation) {
        // Reads exactly length chars from encoded; char c becomes (char)(shift + c - 60), e.g. c =
        // 65 and shift = 100 give 105.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock is needed because the loop index and scratch char live in static SharedState
        // fields that other callers share.
        synchronized (SharedState.lock) {
            char[] decoded = new char[length];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < length) {
                SharedState.retryCount = chars[SharedState.eventCount];
                decoded[SharedState.eventCount] = (char) (shift + SharedState.retryCount);
                decoded[SharedState.eventCount] -= charShift;
                SharedState.eventCount++;
            }
            // Rotates left by rotation places: length 5 and rotation 2 turn abcde into cdeab;
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                SharedState.requestCount = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - SharedState.requestCount, SharedState.requestCount);
                System.arraycopy(copy, SharedState.requestCount, decoded, 0, length - SharedState.requestCount);
            }
            // Reversal runs after rotation, so abcde with rotation 2 and reverse set ends as
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < length) {
                    reversed[SharedState.eventCount] = decoded[(length - SharedState.eventCount) - 1];
                    SharedState.eventCount++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
