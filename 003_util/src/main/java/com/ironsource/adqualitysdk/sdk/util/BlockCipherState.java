/*
 * Static slots and a lock for the decode helpers; reverseKeys leaves its array untouched and
 * roundFunction returns its input.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    static void reverseKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return value;
    }
}
