/*
 * A task that hands a posted record to onPosted of the store held by the callback's sender.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class EventPostedTask extends BaseTask {
    private EventRecord record;
    private EventSaveCallback owner;

    EventPostedTask(EventSaveCallback eventSaveCallback, EventRecord eventRecord) {
        this.owner = eventSaveCallback;
        this.record = eventRecord;
    }

    @Override
    public final void execute() {
        this.owner.generatedEventSender.store.onPosted(this.record);
    }
}
