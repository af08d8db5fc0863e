package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class StringCipher {
    static final Object lock = new Object();
    static int index;
    static int offset;

    static char[] expand(long key, char[] chars, int offset) {
        return chars;
    }
}
