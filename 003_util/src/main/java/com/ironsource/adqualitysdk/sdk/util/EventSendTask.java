package com.ironsource.adqualitysdk.sdk.util;

final class EventSendTask extends BaseTask {
    private EventRecord record;
    private String name;
    private EventSaveCallback owner;

    EventSendTask(EventSaveCallback eventSaveCallback, EventRecord eventRecord, String str) {
        this.owner = eventSaveCallback;
        this.record = eventRecord;
        this.name = str;
    }

    @Override
    public final void execute() {
        this.owner.generatedEventSender.store.send(this.record, this.name);
    }
}
