package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CharCipher {
    static final Object lock = new Object();
    static char charValue;
    static int index;
    static int offset;
    static char state;
    static char temp;
    static char value;
}
