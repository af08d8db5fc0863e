package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.util.EventDispatcher.EventListener;

import org.json.JSONObject;

class EventGeneratedCallback implements EventListener {
    final BaseTask task;
    final AdLoader adLoader;

    EventGeneratedCallback(AdLoader adLoader, BaseTask baseTask) {
        this.adLoader = adLoader;
        this.task = baseTask;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        AdLoader.getRecorder(this.adLoader).record(jSONObject);
        AdLoader.dispatchEvent(this.adLoader, jSONObject, new SafeTask(this));
    }
}
