package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class XorCipherState {
    static final Object lock = new Object();
    static int index;
    static int key;
    static int multiplier;
}
