package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONArray;
import com.ironsource.adqualitysdk.sdk.util.EventDispatcher.EventListener;

import org.json.JSONObject;

class GeneratedEventSender implements EventListener {
    final JSONArray array;
    final List list;
    final AdLoader adLoader;
    final EventStore store;

    GeneratedEventSender(AdLoader adLoader, JSONArray jSONArray, List list, EventStore eventStore) {
        this.adLoader = adLoader;
        this.array = jSONArray;
        this.list = list;
        this.store = eventStore;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        AdLoader.getRecorder(this.adLoader).record(jSONObject);
        AdLoader.getEventSender(this.adLoader).sendEvent(AdLoader.getConfig(this.adLoader).read(AdLoader.getSettings(this.adLoader)), jSONObject, new EventSaveCallback(this));
    }
}
