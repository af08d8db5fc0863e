/*
 * Empties the registry's entries map when it exists, keeping the same map object for later
 * register calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class CacheClearTask extends BaseTask {
    private ComponentRegistry registry;

    CacheClearTask(ComponentRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        if (this.registry.entries != null) {
            this.registry.entries.clear();
        }
    }
}
