package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Builds the SDK's events on the SDK thread: each event is numbered within its session and carries
 * the session, device and connectivity state. A finished event goes to the listener.
 */
final class EventDispatcher {

    interface EventListener {
        void onEventGenerated(JSONObject event);
    }

    private final Context context;
    private final DeviceState deviceState;
    private final ConnectivityReceiver tracker;
    private int sequence;

    EventDispatcher(Context context, DeviceState deviceState, ConnectivityReceiver tracker) {
        this.context = context.getApplicationContext();
        this.deviceState = deviceState;
        this.tracker = tracker;
    }

    /** One event named name with its data; extras may name its source and description. */
    final void dispatch(String name, JSONObject data, JSONObject extras, boolean flag, EventListener listener) {
        TaskExecutor.execute(new EventDispatchTask(this, name, data, extras, flag, listener));
    }

    /** One event that carries the given values. */
    final void dispatch(boolean flag, JSONArray values, EventListener listener) {
        TaskExecutor.execute(new ValuesDispatchTask(this, flag, values, listener));
    }

    /** Starts a new session: a new session id, and numbering from 0. */
    static void prepare(EventDispatcher dispatcher) {
        dispatcher.deviceState.setSessionId(UUID.randomUUID().toString());
        dispatcher.sequence = 0;
    }

    static int getSequence(EventDispatcher dispatcher) {
        return dispatcher.sequence;
    }

    static void commit(EventDispatcher dispatcher) {
        dispatcher.sequence++;
    }

    /**
     * Adds the state to base (a new object when null). withSimData adds the SIM operator to the
     * network state; withDevice adds the device's state (a batch carries it in its events already);
     * withDetails adds memory, Wi-Fi, traffic and screen state.
     */
    final JSONObject buildEvent(JSONObject base, boolean withSimData, boolean withDevice, boolean withDetails) throws JSONException {
        JSONObject event = base != null ? base : new JSONObject();
        event.put("sessionId", this.deviceState.getSessionId());
        event.put("time", BackgroundExecutor.getTime());
        if (withDevice) {
            event.put("deviceId", this.deviceState.getDeviceId());
            event.put("advertisingId", this.deviceState.getAdvertisingId());
            event.put("deviceIdType", this.deviceState.getDeviceIdType());
            event.put("limitAdTracking", this.deviceState.isTrackingLimited());
            event.put("referrer", this.deviceState.getReferrer());
            JsonUtils.putAll(event, this.deviceState.getParams());
            event.put("osVersion", DeviceInfoCollector.getOsVersion());
            event.put("connected", this.tracker.isConnected());
            DeviceInfoCollector.putNetworkInfo(this.context, event, withSimData);
            DeviceInfoCollector.mergeCachedInfo(event);
            if (withDetails) {
                DeviceInfoCollector.putMemoryInfo(this.context, event);
                DeviceInfoCollector.putWifiInfo(this.context, event);
                DeviceInfoCollector.putTrafficInfo(event);
                DeviceInfoCollector.putCacheState(event);
            }
        }
        return event;
    }
}
