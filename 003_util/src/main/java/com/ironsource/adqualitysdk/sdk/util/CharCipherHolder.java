package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CharCipherHolder {
    static final Object lock = new Object();
    static int index;
    static int length;
}
