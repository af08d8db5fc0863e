/*
 * Collects a revenue report's values through setters and turns them into one JSON object. Unset
 * fields keep Java defaults: false, 0.0 or null.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/** The payload of a revenue report. */
final class RevenueData {
    private boolean reportable;
    private double revenue;
    private String networkName;
    private String placement;

    final void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    final void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    final void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    final void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * Android's JSONObject.put rejects a NaN or infinite revenue with JSONException. The error is
     * logged and the keys already put are kept. A null name or placement makes put drop that key
     * instead of storing null.
     */
    final JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            json.put("reportable", reportable);
            json.put("revenue", revenue);
            json.put("networkName", networkName);
            json.put("placement", placement);
        } catch (JSONException e) {
            Logger.error("", String.valueOf(e));
        }
        return json;
    }
}
