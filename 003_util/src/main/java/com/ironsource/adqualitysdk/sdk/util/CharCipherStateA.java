/*
 * A lock plus static slots for a pair of chars, each with its own row and column, and an index.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CharCipherStateA {
    static final Object lock = new Object();
    static char first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static char second;
    static int secondColumn;
    static int secondRow;
}
