package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class Tables {
    static final Tables INSTANCE = new Tables();
    final int[][] table = new int[4][256];
}
