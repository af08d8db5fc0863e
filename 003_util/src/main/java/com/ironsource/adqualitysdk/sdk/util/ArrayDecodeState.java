/*
 * Static counters and two locks for the decode helpers, plus two methods that return the char
 * array passed in as given.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class ArrayDecodeState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int flagA;
    static int flagB;
    static int index;
    static int position;

    /**
     * The key and offset are not read; the same array comes back.
     */
    static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }

    static char[] shuffle(long key, char[] chars, int offset) {
        return chars;
    }
}
