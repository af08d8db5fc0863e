package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the SDK's integration once the config arrives and reports the init result to its
 * listener.
 */
final class AdQualityEventSender {
    private final ISAdQualityInitListener listener;
    private final Map<String, List<BaseAdapter>> components = DetectorRegistry.getAvailableComponents();
    private final List<Object> pending = new ArrayList<>();
    private Context context;
    private SdkConfig config;

    AdQualityEventSender(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    static void startInternal(AdQualityEventSender owner, Context context) {
        owner.context = context;
        new ConfigSyncTask(owner, context, owner.components).run();
    }

    static void applyConfig(AdQualityEventSender owner, SdkConfig config) {
        owner.config = config;
    }

    /**
     * No ad-network component is attached here (the adapters attach their own), so the follow-up
     * runs at once.
     */
    static void attachListeners(AdQualityEventSender owner, Context context, Map map, Runnable done) {
        done.run();
    }

    static boolean hasPending(AdQualityEventSender owner) {
        return !owner.pending.isEmpty();
    }

    static void reload(AdQualityEventSender owner) {
        owner.pending.clear();
        startInternal(owner, owner.context);
    }

    /** Each payload goes out as one event named eventName. */
    final void send(String eventName, List<?> payloads) {
        for (Object payload : payloads) {
            EventReporter.report(context, eventName, (JSONObject) payload);
        }
    }

    static void finish(AdQualityEventSender owner) {
        owner.listener.adQualitySdkInitSuccess();
    }
}
