package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class KeyedDecodeState {
    static final Object LOCK = new Object();
    static int index;
    static int offset;

    static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
