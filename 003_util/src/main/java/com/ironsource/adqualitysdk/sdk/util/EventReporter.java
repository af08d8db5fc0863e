package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import org.json.JSONObject;

final class EventReporter {

    /** Sends the event name with data through the SDK's loader; before initialize there is none. */
    static void report(Context context, String name, JSONObject data, Object... args) {
        AdLoader loader = AdQualityController.getAdLoader(AdQualityController.getInstance());
        if (loader != null) {
            loader.sendEvent(name, data);
        }
    }
}
