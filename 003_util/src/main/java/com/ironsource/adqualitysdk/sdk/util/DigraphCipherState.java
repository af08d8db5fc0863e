package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class DigraphCipherState {
    static final Object lock = new Object();
    static char charA;
    static char charB;
    static int colA;
    static int colB;
    static int index;
    static int rowA;
    static int rowB;
}
