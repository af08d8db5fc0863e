package com.ironsource.adqualitysdk.sdk.util;

/** State of the table decoder reached through IntTableUtils. */
final class Tables {
    static final Tables INSTANCE = new Tables();
    final int[][] table = new int[4][256];
}
