/*
 * On each generated event, records it with the loader's recorder and dispatches it, passing a
 * SafeTask that, when executed, clears the loader's state and runs task.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.util.EventDispatcher.EventListener;

import org.json.JSONObject;

class EventGeneratedCallback implements EventListener {
    final BaseTask task;
    final AdLoader adLoader;

    EventGeneratedCallback(AdLoader adLoader, BaseTask task) {
        this.adLoader = adLoader;
        this.task = task;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        AdLoader.getRecorder(this.adLoader).record(event);
        AdLoader.dispatchEvent(this.adLoader, event, new SafeTask(this));
    }
}
