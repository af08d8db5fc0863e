/*
 * Turns ad lifecycle callbacks for a View shown in an Activity into named bridge commands. The
 * generic callbacks take Object arguments, cast the target to View and the host to Activity, and
 * forward to the *InView methods. Each *InView method decodes its own event name and calls
 * dispatchEvent. dispatchEvent prepends a decoded prefix and passes the name, the immediate flag
 * and a four-slot argument list to BridgeContext.dispatchCommand. Every instance shares the static
 * parity counters, and decoding works on static IntTableUtils fields under IntTableUtils.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds one BridgeContext and one immediate flag for its lifetime. Only the constructor assigns
 * them, and every dispatch reads them.
 */
final class ActivityEventHandler extends ViewJsAdapter {
    /**
     * Passed unchanged as the third dispatchCommand argument for every event this handler sends.
     */
    private boolean immediate;
    private BridgeContext bridgeContext;

    // Round keys of the string decoder
    private static int[] keyTable;

    // Branch counters: parityEven always stays even, parityOdd always stays odd
    private static int parityEven = 0;
    private static int parityOdd = 1;

    static {
        keyTable = new int[]{};
    }

    ActivityEventHandler(BridgeContext bridgeContext, boolean immediate) {
        this.bridgeContext = bridgeContext;
        this.immediate = immediate;
    }

    /**
     * Non-data event, so the extra slot of the argument list is null. The parity of step picks
     * which of the two decodeString calls runs, and the two differ only in their length
     * expression.
     */
    public final void onShowInView(JSONObject data, View view, Activity activity) {
        int select = 2 % 2;
        int step = parityEven + 83;
        parityOdd = step % 128;
        if (step % 2 == 0) {
            // The second decodeString argument is the output length. Java masks an int shift
            // distance to its low five bits, so a thread id of 3600 gives 100, which shifts by 4.
            // intern makes equal names share one String instance.
            dispatchEvent(decodeString(new int[]{}, 119 >> android.os.Process.myTid() / 36).intern(), data, view, null, activity);
        } else {
            dispatchEvent(decodeString(new int[]{}, 11 + (android.os.Process.myTid() >> 22)).intern(), data, view, null, activity);
        }
        int next = parityOdd + 3;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Same shape as onShowInView: the parity of step picks one of two length expressions, then the
     * event is dispatched with a null extra.
     */
    public final void onClickInView(JSONObject data, View view, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 15;
        parityEven = step % 128;
        if (step % 2 == 0) {
            dispatchEvent(decodeString(new int[]{}, 16 + Color.blue(0)).intern(), data, view, null, activity);
        } else {
            dispatchEvent(decodeString(new int[]{}, 22 << Color.blue(0)).intern(), data, view, null, activity);
        }
        int next = parityOdd + 85;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Data-carrying variant: extra goes into the third slot of the argument list, where the
     * non-data events put null.
     */
    public final void onOpenWithDataInView(JSONObject data, View view, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 121;
        parityEven = step % 128;
        if (step % 2 != 0) {
            dispatchEvent(decodeString(new int[]{}, 9 >> ViewConfiguration.getMinimumFlingVelocity() % 62).intern(), data, view, extra, activity);
        } else {
            dispatchEvent(decodeString(new int[]{}, 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), data, view, extra, activity);
        }
        int next = parityOdd + 67;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void onClickWithDataInView(JSONObject data, View view, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 25;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // Only the sign of the CPU-time reading (-1, 0 or 1) reaches the length argument. A
        // reading of 0 and one of 5000 give different lengths, while 5000 and 9000 give the same
        // length.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        dispatchEvent(decodeString(new int[]{}, 14 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), data, view, extra, activity);
        int next = parityOdd + 41;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void onCloseInView(JSONObject data, View view, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 53;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // As with the CPU time above, only the comparison of the minimum volume against 0 is used.
        // That comparison gives 1, 0 or -1, and the result is subtracted from the base.
        float minVolume = AudioTrack.getMinVolume();
        dispatchEvent(decodeString(new int[]{}, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), data, view, null, activity);
        int next = parityEven + 65;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
    }

    /**
     * The two branches here also use different platform readings. complexToFraction is called with
     * different arguments in each branch, and its result is compared against 0 in one and 2 in the
     * other.
     */
    public final void onOpenInView(JSONObject data, View view, Activity activity) {
        int select = 2 % 2;
        int step = parityEven + 93;
        parityOdd = step % 128;
        if (step % 2 != 0) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            dispatchEvent(decodeString(new int[]{}, 12 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), data, view, null, activity);
        } else {
            float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
            dispatchEvent(decodeString(new int[]{}, 84 >>> (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1)).intern(), data, view, null, activity);
        }
        int next = parityEven + 45;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Single-path data event: the name is decoded once, and extra is forwarded in the third slot.
     */
    public final void onLoadWithDataInView(JSONObject data, View view, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 57;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        dispatchEvent(decodeString(new int[]{}, 19 - TextUtils.indexOf("", '0', 0)).intern(), data, view, extra, activity);
        int next = parityOdd + 59;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    public final void onLoadInView(JSONObject data, View view, Activity activity) {
        int select = 2 % 2;
        int step = parityEven + 45;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        dispatchEvent(decodeString(new int[]{}, 11 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), data, view, null, activity);
        int next = parityOdd + 35;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 40 / 0;
        }
    }

    /**
     * Every event passes through here, so all event names share the decoded prefix, and the fourth
     * dispatchCommand argument is false on this path. The argument list order is data, view,
     * extra, activity, so receivers read values by position.
     */
    private void dispatchEvent(String event, JSONObject data, View view, Object extra, Activity activity) {
        int select = 2 % 2;
        // Arrays.asList returns a fixed-size list backed by the array. Null slots, such as a
        // missing extra, are kept, so the list always has four entries.
        BridgeContext.dispatchCommand(this.bridgeContext, decodeString(new int[]{}, 15 + Drawable.resolveOpacity(0, 0)).intern() + event, this.immediate, false, Arrays.asList(new Object[]{data, view, extra, activity}));
        int next = parityEven + 115;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * A non-null target that is not a View, or a non-null host that is not an Activity, throws
     * ClassCastException before any decoding or dispatch. Null values pass the cast and are
     * dispatched as null.
     */
    @Override
    public final void onLoad(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 77;
        parityEven = step % 128;
        onLoadInView(data, (View) target, (Activity) host);
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onLoadWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 67;
        parityEven = step % 128;
        onLoadWithDataInView(data, (View) target, extra, (Activity) host);
        if (step % 2 != 0) {
            throw null;
        }
        int next = parityOdd + 41;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onOpen(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 67;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        onOpenInView(data, (View) target, (Activity) host);
        int next = parityEven + 51;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public final void onClose(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 29;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        onCloseInView(data, (View) target, (Activity) host);
        int next = parityOdd + 123;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onClickWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 103;
        parityOdd = step % 128;
        onClickWithDataInView(data, (View) target, extra, (Activity) host);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onCloseWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 93;
        parityOdd = step % 128;
        onOpenWithDataInView(data, (View) target, extra, (Activity) host);
        if (step % 2 == 0) {
            throw null;
        }
        int next = parityOdd + 33;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onClick(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 49;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        onClickInView(data, (View) target, (Activity) host);
        int next = parityEven + 61;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onShow(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 91;
        parityEven = step % 128;
        onShowInView(data, (View) target, (Activity) host);
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes 64-bit blocks with a 16-round Feistel network over the key table
    private static String decodeString(int[] input, int length) {
        String result;
        // The cursor and both block halves are static fields of IntTableUtils. The lock stops two
        // concurrent decodes from overwriting each other's index and halves mid-block.
        synchronized (IntTableUtils.LOCK) {
            char[] block = new char[4];
            // Each input int yields two chars, so three ints give room for six chars. Only the
            // first length chars end up in the result.
            char[] output = new char[input.length << 1];
            // Works on a copy so the reversals below never reorder keyTable, which every call
            // reads again.
            int[] keys = (int[]) keyTable.clone();
            IntTableUtils.reserved1 = 0;
            // Reads two ints per pass as one 64-bit block. reserved1 is the int index and advances
            // by 2, so the input is expected to hold an even number of ints.
            while (IntTableUtils.reserved1 < input.length) {
                // Splits the two ints into four 16-bit chars, high half first. For example,
                // 0x00010002 gives block[0] = 1 and block[1] = 2.
                block[0] = (char) (input[IntTableUtils.reserved1] >> 16);
                block[1] = (char) input[IntTableUtils.reserved1];
                block[2] = (char) (input[IntTableUtils.reserved1 + 1] >> 16);
                block[3] = (char) input[IntTableUtils.reserved1 + 1];
                // Rebuilds the left and right 32-bit halves from those chars.
                IntTableUtils.reserved2 = (block[0] << 16) + block[1];
                IntTableUtils.reserved3 = (block[2] << 16) + block[3];
                // The key order is reversed here and again after the block, so the same pair of
                // calls brackets every block.
                IntTableUtils.reverseInPlace(keys);
                for (int round = 0; round < 16; round++) {
                    // In each round the round key is XORed into the left half in place, the result
                    // goes through tableLookup and is XORed into the right half, and then the
                    // halves swap.
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2 ^= keys[round]) ^ IntTableUtils.reserved3;
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }
                // Undoes the swap from the last round, then XORs keys[16] and keys[17] into the
                // halves. Together with the 16 round keys, this means the key table must hold at
                // least 18 entries.
                int swap = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swap;
                IntTableUtils.reserved3 = swap ^ keys[16];
                IntTableUtils.reserved2 ^= keys[17];
                int[] halves = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                // Writes the high and low 16 bits of each half back out as four chars.
                block[0] = (char) (IntTableUtils.reserved2 >>> 16);
                block[1] = (char) IntTableUtils.reserved2;
                block[2] = (char) (IntTableUtils.reserved3 >>> 16);
                block[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(keys);
                // The block read from ints j and j+1 fills chars 2j through 2j+3, so the output
                // keeps the order of the input.
                output[IntTableUtils.reserved1 << 1] = block[0];
                output[(IntTableUtils.reserved1 << 1) + 1] = block[1];
                output[(IntTableUtils.reserved1 << 1) + 2] = block[2];
                output[(IntTableUtils.reserved1 << 1) + 3] = block[3];
                IntTableUtils.reserved1 += 2;
            }
            // Keeps only the first length chars. A length larger than output.length makes the
            // String constructor throw IndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }
}
