/*
 * Reads and writes one SharedPreferences file opened in private mode. Missing keys read as 0 or
 * null, and each write or removal is committed synchronously before the method returns.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's plain key-value file: one SharedPreferences file per name.
 */
final class KeyValueStore {
    private SharedPreferences preferences;

    KeyValueStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    final int getInt(String key) {
        // A key holding a non-int value makes getInt throw ClassCastException.
        return this.preferences.getInt(key, 0);
    }

    /**
     * The string entries whose key starts with the prefix, at most max of them.
     */
    final AbstractMap<String, String> getEntries(String prefix, int max) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            // The size check runs before each entry, so a max of 0 or less returns an empty map.
            // getAll has no set order, so which matches survive a cut is not fixed.
            if (entries.size() >= max) {
                break;
            }
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }

    final String getString(String key) {
        return this.preferences.getString(key, null);
    }

    final void remove(String key) {
        this.preferences.edit().remove(key).commit();
    }

    final void put(String key, String value) {
        this.preferences.edit().putString(key, value).commit();
    }
}
