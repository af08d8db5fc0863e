/*
 * Task that asks the ReportStore's handler for entries under the store's prefixed key with index
 * as the second argument. It turns each JSON value into a ResultData through
 * ReportStore.parseResult and hands the list to a ListNotifyTask run through TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads up to index stored reports back; a value that is not JSON is skipped.
 */
final class PageLoadTask extends BaseTask {
    private ReportStore poster;
    private int index;
    final ReportStore.ListCallback callback;

    PageLoadTask(ReportStore poster, int index, ReportStore.ListCallback callback) {
        this.poster = poster;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        List<ResultData> pages = new ArrayList<>();
        Map<String, String> entries = this.poster.handler.loadEntries(this.poster.prefixKey(""), this.index);
        // A null map still leads to a notify task, carrying an empty list.
        if (entries != null) {
            for (String value : entries.values()) {
                try {
                    pages.add(ReportStore.parseResult(new JSONObject(value)));
                } catch (JSONException ignored) {
                }
            }
        }
        TaskExecutor.execute(new ListNotifyTask(this, pages));
    }
}
