package com.ironsource.adqualitysdk.sdk.util;

import java.util.Arrays;

/**
 * Reflection helpers of the built-in functions.
 */
final class MethodLookup {
    static <T> T[] concat(T[] first, T[] second) {
        T[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
