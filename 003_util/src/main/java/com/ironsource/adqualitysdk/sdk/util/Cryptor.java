package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class Cryptor {
    static final Object lock = new Object();
    static int offset;
    static int position;

    static char[] cryptString(long key, char[] chars, int offset) {
        return chars;
    }
}
