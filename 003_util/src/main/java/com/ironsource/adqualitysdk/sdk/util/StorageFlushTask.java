/*
 * Flushes the storage's loader on a separate task, but only for keys listed in
 * EventNames.decodedStrings.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class StorageFlushTask extends BaseTask {
    private String key;
    final Storage storage;

    StorageFlushTask(Storage storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final void execute() {
        // Any other key returns at once, so no flush is queued for it.
        if (EventNames.decodedStrings.contains(this.key)) {
            TaskExecutor.execute(new BaseTask() {
                @Override
                public final void execute() {
                    Storage.getLoader(storage).flush();
                }
            });
        }
    }
}
