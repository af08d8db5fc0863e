/*
 * Reloads the sender owned by the given ConfigSyncTask when executed; it keeps only that task so
 * it can reach the owner.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ReloadTask extends BaseTask {
    private ConfigSyncTask holder;

    ReloadTask(ConfigSyncTask holder) { this.holder = holder; }

    @Override
    public final void execute() {
        AdQualityEventSender.reload(holder.owner);
    }
}
