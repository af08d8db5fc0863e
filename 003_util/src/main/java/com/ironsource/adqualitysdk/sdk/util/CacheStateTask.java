package com.ironsource.adqualitysdk.sdk.util;

import java.util.Map;

final class CacheStateTask extends BaseTask {
    private String key;
    private CacheStatus.State state;
    private ComponentRegistry registry;

    CacheStateTask(ComponentRegistry registry, String key, CacheStatus.State state) {
        this.registry = registry;
        this.key = key;
        this.state = state;
    }

    /**
     * The entry stays in the map and only its state changes. Unknown keys
     * are skipped.
     */
    @Override
    public final void execute() {
        Map map = this.registry.entries;
        CacheStatus cacheStatus = null;
        if (map != null) {
            cacheStatus = (CacheStatus) map.get(this.key);
        }
        if (cacheStatus != null) {
            cacheStatus.setState(this.state);
        }
    }
}
