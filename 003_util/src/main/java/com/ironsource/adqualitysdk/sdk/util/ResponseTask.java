/*
 * Task that, when it runs, reports its event record back to the store through onPosted.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ResponseTask extends BaseTask {
    private EventStore store;
    private EventRecord record;

    ResponseTask(EventStore store, EventRecord record) {
        this.store = store;
        this.record = record;
    }

    @Override
    public final void execute() {
        this.store.onPosted(this.record);
    }
}
