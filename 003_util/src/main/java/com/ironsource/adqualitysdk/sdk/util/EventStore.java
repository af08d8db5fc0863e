package com.ironsource.adqualitysdk.sdk.util;

/**
 * The result of one event post: onPosted() when the server took it, onPostFailed() with the reason
 * when it could not be sent.
 */
interface EventStore {
    void onPosted(EventRecord record);

    void onPostFailed(EventRecord record, String message);
}
