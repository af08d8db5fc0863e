package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class XorDecodeState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int index;
    static int key;
    static int position;
}
