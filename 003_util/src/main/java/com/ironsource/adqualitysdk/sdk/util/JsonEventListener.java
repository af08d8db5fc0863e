/*
 * Callback that receives one event as a JSON object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

interface JsonEventListener {
    void onEventReceived(JSONObject event);
}
