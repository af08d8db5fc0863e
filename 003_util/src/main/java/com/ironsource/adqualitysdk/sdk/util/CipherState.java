/*
 * Two locks and static char and int slots for the decode helpers; feistel returns its input,
 * reverseKeys leaves the array untouched and shuffle returns the array passed in.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CipherState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static char carry;
    static char current;
    static int flagB;
    static int index;
    static int left;
    static int right;
    static char temp;
    static char value;

    /**
     * Returns value unchanged, so callers get back exactly what they pass.
     */
    static int feistel(int value) {
        return value;
    }

    static void reverseKeys(int[] keys) {
    }

    static char[] shuffle(long key, char[] chars, int offset) {
        return chars;
    }
}
