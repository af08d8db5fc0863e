/*
 * Returns the first instance stored for each equal string, caching it in a static HashMap whose
 * entries are never removed.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.HashMap;
import java.util.Map;

public final class StringInterner {
    private static Map<String, String> cache = new HashMap();

    public static String intern(String string) {
        String cached = cache.get(string);
        if (cached == null) {
            cached = string;
            cache.put(string, cached);
        }
        return cached;
    }
}
