/*
 * Listens for JSON events and reports each one again through EventReporter under FORWARDED_EVENT,
 * with the controller's Context and no extra arguments.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import org.json.JSONObject;

class EventForwarder implements JsonEventListener {

    private InitSequence outer;

    EventForwarder(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.JsonEventListener
    public void onEventReceived(JSONObject event) {
        Context context = AdQualityController.getContext(this.outer.outer);
        EventReporter.report(context, EventNames.FORWARDED_EVENT, event, new Object[0]);
    }
}
