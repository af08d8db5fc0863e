package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class DeltaDecoder {
    static final Object lock = new Object();
    static int count;
    static char current;
    static int key;
    static int position;
    static char previous;
}
