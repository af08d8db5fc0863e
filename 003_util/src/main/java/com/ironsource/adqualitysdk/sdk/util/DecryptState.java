/*
 * Holds static counters, characters and two lock objects for string-decode helpers to share; each
 * int starts at 0 until a helper sets it.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class DecryptState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int count;
    static int counter;
    static char current;
    static int index;
    static int key;
    static int mask;
    static int mode;
    static int offset;
    static int pos;
    static int position;
    static char previous;
    static int step;
}
