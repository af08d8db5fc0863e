package com.ironsource.adqualitysdk.sdk.util;

final class EventSendTask extends BaseTask {
    private EventRecord record;
    private String message;
    private EventSaveCallback owner;

    EventSendTask(EventSaveCallback eventSaveCallback, EventRecord eventRecord, String message) {
        this.owner = eventSaveCallback;
        this.record = eventRecord;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.owner.generatedEventSender.store.send(this.record, this.message);
    }
}
