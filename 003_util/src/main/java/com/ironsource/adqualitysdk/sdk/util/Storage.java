package com.ironsource.adqualitysdk.sdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values the SDK's parts share by name. Storing one of the names in EventNames.decodedStrings
 * makes the loader flush its pending events.
 */
final class Storage {
    private final AdLoader loader;
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    Storage(AdLoader loader) {
        this.loader = loader;
    }

    final void put(String key, Object value) {
        this.entries.put(key, value);
        TaskExecutor.execute(new StorageFlushTask(this, key));
    }

    final Map<String, Object> getEntries() {
        return this.entries;
    }

    /** A shared value by name, as scripts look it up. */
    final Object find(String name) {
        return this.entries.get(name);
    }

    static AdLoader getLoader(Storage storage) {
        return storage.loader;
    }
}
