package com.ironsource.adqualitysdk.sdk.util;

/**
 * The result of one event post: save() when the server took it, send() with the reason when it
 * could not be sent.
 */
interface EventStore {
    void save(EventRecord record);

    void send(EventRecord record, String message);
}
