/*
 * Provides static int helpers: an in-place array reversal and a four-table byte lookup, plus a
 * shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.util;

public final class IntTableUtils {
    public static int reserved1;
    public static int reserved2;
    public static int reserved3;
    public static final Object LOCK;

    public static void reverseInPlace(int[] array) {
        int temp;
        // Swaps mirrored pairs only up to the midpoint; for odd lengths the middle element stays
        // put.
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    // Mixes the four bytes of the word through the four lookup tables.
    public static int tableLookup(int word) {
        Tables tables = Tables.INSTANCE;
        // Java's + binds tighter than ^, so this evaluates ((t0 + t1) ^ t2) + t3; the unsigned >>>
        // keeps the top-byte index in 0..255 without masking.
        return (tables.table[0][word >>> 24] + tables.table[1][word >>> 16 & 255] ^ tables.table[2][word >>> 8 & 255]) +
                tables.table[3][word & 255];
    }

    static {
        LOCK = new Object();
    }
}
