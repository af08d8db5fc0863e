/*
 * Runs the runnable of the given InitTask when executed, reading that field only at execute time.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class InitTaskInner extends BaseTask {
    private InitTask initTask;

    InitTaskInner(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void execute() {
        initTask.runnable.run();
    }
}
