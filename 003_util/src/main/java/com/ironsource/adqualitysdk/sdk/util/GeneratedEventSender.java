/*
 * On each generated event, records it with the loader's recorder and sends it to the events URL
 * that the loader's config derives from its settings.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONArray;
import com.ironsource.adqualitysdk.sdk.util.EventDispatcher.EventListener;

import org.json.JSONObject;

class GeneratedEventSender implements EventListener {
    final JSONArray values;
    final List pages;
    final AdLoader adLoader;
    final EventStore store;

    GeneratedEventSender(AdLoader adLoader, JSONArray values, List pages, EventStore store) {
        this.adLoader = adLoader;
        this.values = values;
        this.pages = pages;
        this.store = store;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        AdLoader.getRecorder(this.adLoader).record(event);
        // EventSaveCallback receives this sender, so it can reach values, pages and store.
        AdLoader.getEventSender(this.adLoader).sendEvent(AdLoader.getConfig(this.adLoader).getEventsUrl(AdLoader.getSettings(this.adLoader)), event, new EventSaveCallback(this));
    }
}
