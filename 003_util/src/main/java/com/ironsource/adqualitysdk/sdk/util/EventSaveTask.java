package com.ironsource.adqualitysdk.sdk.util;

final class EventSaveTask extends BaseTask {
    private EventRecord record;
    private EventSaveCallback owner;

    EventSaveTask(EventSaveCallback eventSaveCallback, EventRecord eventRecord) {
        this.owner = eventSaveCallback;
        this.record = eventRecord;
    }

    @Override
    public final void execute() {
        this.owner.generatedEventSender.store.save(this.record);
    }
}
