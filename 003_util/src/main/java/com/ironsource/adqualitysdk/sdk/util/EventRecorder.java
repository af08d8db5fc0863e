package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The loader's events that are generated but neither sent nor stored yet. Each gets its id, the
 * key it is stored under, so a second store of it overwrites the first.
 */
final class EventRecorder {
    private final List<JSONObject> events = new ArrayList<>();

    final synchronized void record(JSONObject event) {
        try {
            event.put(ResultData.KEY, UUID.randomUUID().toString());
        } catch (JSONException e) {
            return;
        }
        this.events.add(event);
    }

    /** The event's post has ended. */
    final synchronized void forget(JSONObject event) {
        this.events.remove(event);
    }

    final synchronized List<JSONObject> clear() {
        List<JSONObject> recorded = new ArrayList<>(this.events);
        this.events.clear();
        return recorded;
    }
}
