/*
 * Defers a flush of the sender's two item lists. execute schedules a task on TaskExecutor, using
 * the delay SdkConfig gives, and that task calls AdQualityEventSender.flush with the stored
 * context, both lists and the callback.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;

final class ForwardingTask extends BaseTask {
    final AdQualityEventSender owner;
    final Context context;
    final List items;
    final List otherItems;
    final BaseTask callback;

    ForwardingTask(AdQualityEventSender owner, Context context, List items, List otherItems, BaseTask callback) {
        this.owner = owner;
        this.context = context;
        this.items = items;
        this.otherItems = otherItems;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The delay is read each time execute runs, so it follows the configuration current at
        // scheduling time.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                AdQualityEventSender.flush(owner, context, items, otherItems, callback);
                return;
            }
        }, SdkConfig.getInstance().getDelay());
        return;
    }
}
