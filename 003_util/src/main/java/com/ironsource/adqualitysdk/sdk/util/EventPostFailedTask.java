/*
 * A task that passes a failed post's record and reason to onPostFailed of the store held by the
 * callback's sender.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class EventPostFailedTask extends BaseTask {
    private EventRecord record;
    private String message;
    private EventSaveCallback owner;

    EventPostFailedTask(EventSaveCallback eventSaveCallback, EventRecord eventRecord, String message) {
        this.owner = eventSaveCallback;
        this.record = eventRecord;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.owner.generatedEventSender.store.onPostFailed(this.record, this.message);
    }
}
