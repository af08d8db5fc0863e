/*
 * Task that builds a JSON object from its OriginalUrlTask's url and flag plus the stored original
 * URL, then passes it with that task's view and the stored target to the listener's tracker
 * onClick.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

/**
 * Raises a page request that passed the tracker's URL prefixes as the tracker's click.
 */
final class OriginalUrlReport extends BaseTask {

    private final OriginalUrlTask task;
    private final String originalUrl;
    private final Object target;

    OriginalUrlReport(OriginalUrlTask task, String originalUrl, Object target) {
        this.task = task;
        this.originalUrl = originalUrl;
        this.target = target;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject json = new JSONObject();
        json.put("url", task.url);
        json.put("originalUrl", originalUrl);
        json.put("pageChanged", task.flag);
        task.listener.tracker.onClick(json, task.view, target);
    }
}
