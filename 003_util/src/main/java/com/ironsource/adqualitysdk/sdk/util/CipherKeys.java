/*
 * Two locks and static slots for the decode helpers: paired chars (first/second, charA/charB,
 * firstChar/secondChar), each pair with rows and columns, plus index and position counters.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CipherKeys {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static char charA;
    static char charB;
    static int colA;
    static int colB;
    static char first;
    static char firstChar;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int pos;
    static int position;
    static int rowA;
    static int rowB;
    static char second;
    static char secondChar;
    static int secondColumn;
    static int secondRow;
}
