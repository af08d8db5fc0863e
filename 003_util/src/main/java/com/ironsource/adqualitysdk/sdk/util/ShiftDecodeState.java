package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class ShiftDecodeState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static char current;
    static int index;
    static int position;
    static int rotation;
}
