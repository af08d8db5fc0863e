/*
 * Reads one setting asynchronously from the controller's settings store and hands the result to a
 * new TextValidationCallback, which carries the load chain on. The setting's key is built by
 * decrypt from shift, rotate and reverse parameters. The task is created by DeferredLoadTask and
 * reaches the controller through DeferredLoadTask and PostTaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

final class PlacementRequestTask extends BaseTask {
    final DeferredLoadTask outer;
    /**
     * Subtracted from every character after offset has been added.
     */
    private static int shift = 105;
    // Counters that steer between branches.
    private static int branchState = 0;
    private static int branchSeed = 1;

    PlacementRequestTask(DeferredLoadTask deferredLoadTask) {
        this.outer = deferredLoadTask;
    }

    @Override
    public final void execute() {
        AdQualityController.getSettingsStore(this.outer.outer.outer)
                .getStringAsync(decrypt("", 14 + TextUtils.getOffsetAfter("", 0), false,
                        205 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        13 + Gravity.getAbsoluteGravity(0, 0)).intern(), new TextValidationCallback(this));
        // Runs right after the asynchronous read is requested, without waiting for its callback.
        branchSeed = (branchState + 15) % 128;
    }

    /**
     * Adds offset and subtracts shift from each of the first length characters, rotates the result
     * left by rotation places, and reverses it when asked; an empty string returns at once. With
     * length 5 and rotation 2, positions abcde become cdeab. length must not exceed the string's
     * length, and rotation must not exceed length, or the array accesses fail.
     */
    private static String decrypt(String str, int length, boolean reverse, int offset, int rotation) {
        if ("".equals(str)) return "";
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ShiftDecodeState.LOCK) {
            char[] out = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                ShiftDecodeState.current = chars[ShiftDecodeState.index];
                // The sum is narrowed to char before shift is subtracted, and the compound
                // subtraction narrows again, so both steps wrap modulo 65536.
                out[ShiftDecodeState.index] = (char) (offset + ShiftDecodeState.current);
                out[ShiftDecodeState.index] -= shift;
                ShiftDecodeState.index++;
            }
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(copy, ShiftDecodeState.rotation, out, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    reversed[ShiftDecodeState.index] = out[length - ShiftDecodeState.index - 1];
                    ShiftDecodeState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
