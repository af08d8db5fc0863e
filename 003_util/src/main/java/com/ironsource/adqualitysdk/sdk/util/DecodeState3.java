package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class DecodeState3 {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int cursor;
    static int index;
    static int pos;
}
