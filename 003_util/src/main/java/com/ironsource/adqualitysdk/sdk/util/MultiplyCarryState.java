package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class MultiplyCarryState {
    static final Object lock = new Object();
    static int index;
    static char value;
}
