package com.ironsource.adqualitysdk.sdk.util;

final class ReloadTask extends BaseTask {
    private ReloadHolder holder;

    ReloadTask(ReloadHolder h) { this.holder = h; }

    @Override
    public final void execute() {
        AdQualityEventSender.reload(holder.owner);
    }
}
