package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CipherState2 {
    static final Object lock = new Object();
    static int factor;
    static int index;
    static int key;
    static int seed;
}
