package com.ironsource.adqualitysdk.sdk.util;

/**
 * Hands the result of a generated event's post on to the store it was sent for.
 */
final class EventSaveCallback implements EventStore {
    final GeneratedEventSender generatedEventSender;

    EventSaveCallback(GeneratedEventSender generatedEventSender) {
        this.generatedEventSender = generatedEventSender;
    }

    @Override
    public final void save(EventRecord record) {
        TaskExecutor.execute(new EventSaveTask(this, record));
    }

    @Override
    public final void send(EventRecord record, String message) {
        TaskExecutor.execute(new EventSendTask(this, record, message));
    }
}
