/*
 * Handles one entry id for the sender. If SdkConfig reports the id stale against the configuration
 * the sender has applied, it asks the sender to retry the fetch. Once that completes with pending
 * work, it starts components after the configured delay. Otherwise it stores a fresh JSON entry
 * under the id and starts components after the same delay.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class ProcessTask extends BaseTask {
    final AdQualityEventSender owner;
    private String id;
    final Context context;
    private String name;
    private List list;
    final Map map;
    final BaseTask callback;

    ProcessTask(AdQualityEventSender owner, String id, Context context, String name, List list, Map map, BaseTask callback) {
        this.owner = owner;
        this.id = id;
        this.context = context;
        this.name = name;
        this.list = list;
        this.map = map;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Staleness is judged against the configuration the sender applied, not the one SdkConfig
        // holds now.
        if (SdkConfig.getInstance().isStale(this.id, AdQualityEventSender.getAppliedConfig(owner))) {
            AdQualityEventSender.retryFetch(owner, context, name, id, list, new BaseTask() {
                @Override
                public final void execute() {
                    // Components start only when work is still pending after the retry; otherwise
                    // this path never runs the callback.
                    if (AdQualityEventSender.hasPending(owner)) {
                        TaskExecutor.execute(new BaseTask() {
                            @Override
                            public final void execute() {
                                AdQualityEventSender.startComponents(owner, context, map, callback);
                            }
                        }, SdkConfig.getInstance().getDelay());
                    }
                }
            });
            // Returning here keeps the stale path from also writing an entry for the id.
            return;
        }


        JSONObject object = new JSONObject();
        // The object is filled before it is stored, and the put replaces any earlier entry for the
        // same id.
        AdQualityEventSender.fillEntry(owner, this.id, object);
        AdQualityEventSender.getEntries(this.owner).put(this.id, object);


        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                AdQualityEventSender.startComponents(owner, context, map, callback);
            }
        }, SdkConfig.getInstance().getDelay());
    }
}
