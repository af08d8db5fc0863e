package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class DecodeState {
    static final Object lock = new Object();
    static int counter;
    static int index;
}
