/*
 * Two lock objects plus static scratch fields for pairwise decoders: the current position, the two
 * chars of a pair, and their rows and columns under two sets of names.
 */
package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class PairCipherState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int col1;
    static int col2;
    static char first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int row1;
    static int row2;
    static char second;
    static int secondColumn;
    static int secondRow;
}
