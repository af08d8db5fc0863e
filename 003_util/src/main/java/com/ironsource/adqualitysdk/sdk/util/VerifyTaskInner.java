package com.ironsource.adqualitysdk.sdk.util;

/**
 * Starts a network whose version was accepted: its campaign loads its scripts with the bridge. A
 * network that fails to start is reported as needing a newer SDK.
 */
final class VerifyTaskInner extends BaseTask {
    private final VerifyTask task;

    VerifyTaskInner(VerifyTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        task.campaign.refresh();
        AdQualityEventSender.getBuilt(task.owner).add(task.campaign);
        AdQualityEventSender.getPending(task.owner).remove(task.campaign);
    }

    @Override
    public final void onError(Throwable error) {
        TaskExecutor.post(new SendTask(task));
    }
}
