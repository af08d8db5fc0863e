package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CharTableState {
    static final Object lock = new Object();
    static int index;
}
