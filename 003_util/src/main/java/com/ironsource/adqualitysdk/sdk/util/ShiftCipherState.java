package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class ShiftCipherState {
    static final Object lock = new Object();
    static char current;
    static int index;
    static int rotation;
}
