/*
 * Runs as a BaseTask that finds the CacheStatus stored under key in the registry's entries and
 * sets campaign as its holder; when the map is null or has no entry for key, nothing changes.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Map;

final class CacheAttachTask extends BaseTask {
    private String key;
    private CampaignManager campaign;
    private boolean flag;
    private ComponentRegistry registry;

    CacheAttachTask(ComponentRegistry registry, String key, CampaignManager campaign, boolean flag) {
        this.registry = registry;
        this.key = key;
        this.campaign = campaign;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        Map map = this.registry.entries;
        CacheStatus cacheStatus = null;
        if (map != null) {
            cacheStatus = (CacheStatus) map.get(this.key);
        }
        if (cacheStatus != null) {
            cacheStatus.setHolder(this.campaign);
        }
    }
}
