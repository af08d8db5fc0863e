/*
 * Sets the given state on the CacheStatus registered under key, leaving the entry itself in the
 * map; a null map or an unknown key leaves everything unchanged.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Map;

final class CacheUpdateTask extends BaseTask {
    private String key;
    private CacheStatus.State status;
    private ComponentRegistry registry;

    CacheUpdateTask(ComponentRegistry registry, String key, CacheStatus.State status) {
        this.registry = registry;
        this.key = key;
        this.status = status;
    }

    @Override
    public final void execute() {
        Map map = this.registry.entries;
        CacheStatus cacheStatus = null;
        if (map != null) {
            cacheStatus = (CacheStatus) map.get(this.key);
        }
        if (cacheStatus != null) {
            cacheStatus.setState(this.status);
        }
    }
}
