/*
 * Supplies an Adapter whose isEnabled returns true, whose resolveClass yields null and whose
 * createHandlers returns a new empty map. getSdkVersion turns a fixed array of four ints into a
 * string with teaDecode, which runs a 16-round Feistel network keyed by the 18-entry keyTable with
 * IntTableUtils.tableLookup as its round function. Each call moves the shared static counters
 * cursorA and cursorB by a constant modulo 128, and the parity of that step picks the switch
 * branch.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;

import java.util.HashMap;
import java.util.Map;

public final class AdQualityInfoBridge extends Adapter {
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Round keys: entries 0 to 15 are mixed in one per round and entries 16 and 17 are XORed into
     * the final halves; teaDecode works on a clone, so this array keeps its order.
     */
    private static int[] keyTable = {-1222929184, 267990628, 1743918729, 737593395, -1240632785, -1192734261, -582626783, 1088467721, -1753097205, 1890667780, -2089414503, -1576928094, -1141384491, 1194939094, 1936889454, -861711517, 1946119068, -1710287583};

    public AdQualityInfoBridge(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String name) {
        int parity = 2 % 2;
        int step = cursorB + 17;
        cursorA = step % 128;
        Class result;
        switch (step % 2 != 0 ? 95 : 38) {
            case 38:
                result = null;
                break;
            default:
                result = null;
                ((AdQualityInfoBridge) null).superHashCode();
                break;
        }
        int nextStep = cursorB + 105;
        cursorA = nextStep % 128;
        switch (nextStep % 2 != 0 ? 0 : 1) {
            case 0:
                ((AdQualityInfoBridge) null).superHashCode();
                return result;
            default:
                return result;
        }
    }

    @Override
    public final boolean isEnabled() {
        int parity = 2 % 2;
        int step = cursorB + 67;
        cursorA = step % 128;
        int nextStep = cursorA + 105;
        cursorB = nextStep % 128;
        return true;
    }

    @Override
    public final String getSdkVersion() {
        int parity = 2 % 2;
        // If cursorB is still 1, the step is 6, even, and the default branch runs.
        int step = cursorB + 5;
        cursorA = step % 128;
        String intern;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1: {
                int[] data = {-446018298, 1772613516, 1209205989, 618116398};
                float maxVolume = AudioTrack.getMaxVolume();
                intern = teaDecode(data, 43 >>> (maxVolume > 1.0f ? 1 : (maxVolume == 1.0f ? 0 : -1))).intern();
                break;
            }
            default: {
                int[] data = {-446018298, 1772613516, 1209205989, 618116398};
                float maxVolume = AudioTrack.getMaxVolume();
                // Four ints decode to eight chars, and the second argument keeps a prefix of them:
                // 6 plus the sign of the maximum track volume, so 5, 6 or 7 chars.
                intern = teaDecode(data, 6 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern();
                break;
            }
        }
        return intern;
    }

    // Block-decodes pairs of ints with a 16-round Feistel network over the key table.
    private static String teaDecode(int[] data, int length) {
        int[] vals = data;
        int len = length;

        String s;
        // The block state is held in IntTableUtils' static fields, so the lock spans the whole
        // decode to keep concurrent calls apart.
        synchronized (IntTableUtils.LOCK) {
            char[] bytes = new char[4];
            // Two output chars per input int; data must hold an even number of ints because every
            // block reads two.
            char[] result = new char[vals.length << 1];
            int[] k = keyTable.clone();
            IntTableUtils.reserved1 = 0;
            while (IntTableUtils.reserved1 < vals.length) {
                bytes[0] = (char) (vals[IntTableUtils.reserved1] >> 16);
                bytes[1] = (char) vals[IntTableUtils.reserved1];
                bytes[2] = (char) (vals[IntTableUtils.reserved1 + 1] >> 16);
                bytes[3] = (char) vals[IntTableUtils.reserved1 + 1];
                // Joining the two 16-bit halves rebuilds each int unchanged, since the low char is
                // unsigned: 0x00010002 splits into 1 and 2 and comes back as (1 << 16) + 2.
                IntTableUtils.reserved2 = (bytes[0] << 16) + bytes[1];
                IntTableUtils.reserved3 = (bytes[2] << 16) + bytes[3];
                // reverseInPlace is applied to k before the rounds and again after them, so every
                // block starts from the same key order.
                IntTableUtils.reverseInPlace(k);
                // Each round XORs the left half with the next key, XORs the looked-up value of
                // that left half into the right half, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    IntTableUtils.reserved2 ^= k[i];
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2) ^ IntTableUtils.reserved3;
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }
                // Undoing the last round's swap, then XORing key 16 into the right half and key 17
                // into the left, completes the block.
                int swap = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swap;
                IntTableUtils.reserved3 = swap ^ k[16];
                IntTableUtils.reserved2 ^= k[17];
                int[] retVal = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                bytes[0] = (char) (IntTableUtils.reserved2 >>> 16);
                bytes[1] = (char) IntTableUtils.reserved2;
                bytes[2] = (char) (IntTableUtils.reserved3 >>> 16);
                bytes[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(k);
                // Block i fills result[2i] through result[2i+3], then i moves on by two ints.
                result[IntTableUtils.reserved1 << 1] = bytes[0];
                result[(IntTableUtils.reserved1 << 1) + 1] = bytes[1];
                result[(IntTableUtils.reserved1 << 1) + 2] = bytes[2];
                result[(IntTableUtils.reserved1 << 1) + 3] = bytes[3];
                IntTableUtils.reserved1 += 2;
            }
            // len must not exceed twice the number of input ints; any chars past len are dropped.
            s = new String(result, 0, len);
        }
        return s;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        int parity = 2 % 2;
        HashMap<String, Invoker> map = new HashMap<>();
        int step = cursorB + 47;
        cursorA = step % 128;
        return map;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
