package com.ironsource.adqualitysdk.sdk.util;

final class ReloadTask extends BaseTask {
    private ConfigSyncTask holder;

    ReloadTask(ConfigSyncTask h) { this.holder = h; }

    @Override
    public final void execute() {
        AdQualityEventSender.reload(holder.owner);
    }
}
