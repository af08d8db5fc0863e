/*
 * Supplies the same BaseAdapter contract as its sibling, but decrypts its strings from int arrays
 * with a 16-round Feistel network keyed by roundKeys. createAdapter builds an AdQualityInfoBridge
 * from the result of getSdkVersion. Each public method steps the static counters branchCounter and
 * branchToggle, whose parity selects a branch. decode keeps its working state in static fields of
 * IntTableUtils, so it runs only while holding IntTableUtils.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityInfo extends BaseAdapter {
    private static int[] roundKeys;
    private static int branchCounter = 0;
    /**
     * Each call adds a constant to one counter and stores the result mod 128 in the other, so the
     * branches taken depend on earlier calls.
     */
    private static int branchToggle = 1;

    static {
        roundKeys = new int[]{};
    }

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        int next = branchCounter + 67;
        branchToggle = next % 128;
        String name;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                {
                    int[] encoded = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The modulus is the sign of the timeout compared with 1. Both 77 % 1 and 77 %
                    // -1 give 0, and a timeout of exactly 1 divides by zero.
                    name = decode(encoded, 77 % (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1)).intern();
                    break;
                }
            default:
                {
                    int[] encoded = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // A positive zoom timeout gives a count of 50 + 1 = 51 chars.
                    name = decode(encoded, 50 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
                    break;
                }
        }
        int after = branchToggle + 1;
        branchCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    int length = ((Object[]) null).length;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return name;
        }
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = branchCounter + 33;
        branchToggle = next % 128;
        Class targetClass;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                targetClass = IronSourceAdQuality.class;
                break;
            default:
                targetClass = IronSourceAdQuality.class;
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int after = branchCounter + 99;
        branchToggle = after % 128;
        switch (after % 2 == 0 ? 37 : 23) {
            case 37:
                try {
                    ((AdQualityInfo) null).baseHashCode();
                    return targetClass;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return targetClass;
        }
    }

    @Override
    public final Adapter createAdapter() {
        int zero = 2 % 2;
        // The version string is decoded first and passed into the bridge.
        AdQualityInfoBridge handler = new AdQualityInfoBridge(getSdkVersion());
        int next = branchCounter + 73;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        return handler;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = branchCounter + 63;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        int[] encoded = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive elapsed time gives a count of 16 - 1 = 15 chars.
        String text = decode(encoded, 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
        int after = branchToggle + 21;
        branchCounter = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    ((AdQualityInfo) null).baseHashCode();
                    return text;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return text;
        }
    }

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network.
    private static String decode(int[] data, int count) {
        // An empty input returns before the keys or the count are used.
        if (data.length == 0) return "";
        int[] blocks = data;
        int charCount = count;
        String result;
        // reserved1 to reserved3 are shared statics, so concurrent decodes must be serialized.
        synchronized (IntTableUtils.LOCK) {
            char[] halves = new char[4];
            // Each int yields two 16-bit chars, so one pair of ints fills four chars.
            char[] output = new char[blocks.length << 1];
            // Working on a clone leaves roundKeys unchanged. The loop reads keys[0] through
            // keys[17], so at least 18 keys are needed.
            int[] keys = (int[]) roundKeys.clone();
            IntTableUtils.reserved1 = 0;
            while (IntTableUtils.reserved1 < blocks.length) {
                // Splitting an int into unsigned high and low chars and adding them back rebuilds
                // the same 32 bits.
                halves[0] = (char) (blocks[IntTableUtils.reserved1] >> 16);
                halves[1] = (char) blocks[IntTableUtils.reserved1];
                // The loop reads index i + 1, so the data must hold an even number of ints.
                halves[2] = (char) (blocks[IntTableUtils.reserved1 + 1] >> 16);
                halves[3] = (char) blocks[IntTableUtils.reserved1 + 1];
                IntTableUtils.reserved2 = (halves[0] << 16) + halves[1];
                IntTableUtils.reserved3 = (halves[2] << 16) + halves[3];
                // Reversing the keys runs the rounds from the last key to the first, so round 0
                // uses the original keys[17]. The reverse at the end of the loop restores the
                // order for the next pair.
                IntTableUtils.reverseInPlace(keys);
                for (int step = 0; step < 16; step++) {
                    // In each round the left half is XORed with the round key, the right half is
                    // XORed with tableLookup of the new left half, and the halves swap.
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2 ^= keys[step]) ^ IntTableUtils.reserved3;
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }
                // This undoes the swap made by the last round. The halves are then XORed with
                // keys[16] and keys[17], which after the reversal are the original keys[1] and
                // keys[0].
                int swap = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swap;
                IntTableUtils.reserved3 = swap ^ keys[16];
                IntTableUtils.reserved2 ^= keys[17];
                int[] block = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                halves[0] = (char) (IntTableUtils.reserved2 >>> 16);
                halves[1] = (char) IntTableUtils.reserved2;
                halves[2] = (char) (IntTableUtils.reserved3 >>> 16);
                halves[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(keys);
                // The index steps by 2, so the pair at i writes output positions 2i through 2i +
                // 3. For example, i = 2 fills positions 4 to 7.
                output[IntTableUtils.reserved1 << 1] = halves[0];
                output[(IntTableUtils.reserved1 << 1) + 1] = halves[1];
                output[(IntTableUtils.reserved1 << 1) + 2] = halves[2];
                output[(IntTableUtils.reserved1 << 1) + 3] = halves[3];
                IntTableUtils.reserved1 += 2;
            }
            // The result is cut to count chars. A count larger than the output length throws
            // StringIndexOutOfBoundsException.
            result = new String(output, 0, charCount);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
