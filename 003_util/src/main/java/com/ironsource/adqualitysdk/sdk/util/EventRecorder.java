package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader's events that are generated but neither sent nor stored yet.
 */
final class EventRecorder {
    private final List<JSONObject> events = new ArrayList<>();

    final synchronized void record(JSONObject event) {
        this.events.add(event);
    }

    final synchronized List<JSONObject> clear() {
        List<JSONObject> recorded = new ArrayList<>(this.events);
        this.events.clear();
        return recorded;
    }
}
