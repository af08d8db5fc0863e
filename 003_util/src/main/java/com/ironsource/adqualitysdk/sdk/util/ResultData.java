package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One stored report: its JSON and the key it is stored under. A report read back keeps its key.
 */
final class ResultData {
    static final String KEY = "key";

    private final JSONObject json;
    private final String key;

    ResultData(JSONObject json) {
        this.json = json;
        String stored = json.optString(KEY);
        this.key = TextUtils.isEmpty(stored) ? UUID.randomUUID().toString() : stored;
    }

    final String getKey() {
        return this.key;
    }

    final JSONObject toJson() throws JSONException {
        return new JSONObject(this.json.toString()).put(KEY, this.key);
    }
}
