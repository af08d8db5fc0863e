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
    public final void onPosted(EventRecord record) {
        TaskExecutor.execute(new EventPostedTask(this, record));
    }

    @Override
    public final void onPostFailed(EventRecord record, String message) {
        TaskExecutor.execute(new EventPostFailedTask(this, record, message));
    }
}
