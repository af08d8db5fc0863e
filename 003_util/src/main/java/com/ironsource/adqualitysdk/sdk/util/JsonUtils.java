package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers. The list and map readers return null for a missing array or object, so callers
 * can tell "absent" from "empty".
 */
final class JsonUtils {

    /** Builds the value stored under one key of an object read by toMap. */
    interface Factory {
        Object create(JSONObject json, String name);
    }

    /** Builds the list element at one index of an array read by toList. */
    interface Parser {
        Object parse(JSONArray array, int index);
    }

    static JSONObject copy(JSONObject json) {
        return copy(json, true);
    }

    /**
     * With regenerate the copy is parsed anew from the text, so nested objects are copied too;
     * otherwise only the top-level entries are copied.
     */
    static JSONObject copy(JSONObject json, boolean regenerate) {
        if (json == null) {
            return null;
        }
        try {
            if (regenerate) {
                return new JSONObject(json.toString());
            }
            JSONObject copy = new JSONObject();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                copy.put(key, json.opt(key));
            }
            return copy;
        } catch (JSONException e) {
            return null;
        }
    }

    static void merge(JSONObject dst, JSONObject src) {
        merge(dst, src, true);
    }

    /** Puts src's entries into dst; without addMissing only keys dst already has are updated. */
    static void merge(JSONObject dst, JSONObject src, boolean addMissing) {
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (addMissing || dst.has(key)) {
                    dst.put(key, src.opt(key));
                }
            }
        } catch (JSONException e) {
            LevelLogger.logError(JsonUtils.class.getSimpleName(), e.toString(), e);
        }
    }

    static void putAll(JSONObject json, Map<String, ?> values) {
        if (values == null) {
            return;
        }
        try {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            LevelLogger.logError(JsonUtils.class.getSimpleName(), e.toString(), e);
        }
    }

    static List<String> getList(JSONObject json, String key, List<String> fallback) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static List toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    static List toList(JSONArray array, Parser parser) {
        if (array == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(parser.parse(array, i));
        }
        return list;
    }

    static Map toMap(JSONObject json, Factory factory) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            map.put(name, factory.create(json, name));
        }
        return map;
    }

    static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The last touch as JSON: position x, y and its two time stamps. */
    static JSONObject buildJson(int x, int y, long time, long elapsedTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("time", time);
            json.put("elapsedTime", elapsedTime);
        } catch (JSONException e) {
            LevelLogger.logError(JsonUtils.class.getSimpleName(), e.toString(), e);
        }
        return json;
    }
}
