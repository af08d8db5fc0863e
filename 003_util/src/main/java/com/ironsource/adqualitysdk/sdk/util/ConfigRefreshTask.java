/*
 * Action task that asks the ConfigManager singleton to refresh, using the config context of the
 * controller reached through InitSequence.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ConfigRefreshTask implements ActionTask {
    private InitSequence outer;

    ConfigRefreshTask(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.ActionTask
    public final void execute() {
        ConfigManager.getInstance().refresh(AdQualityController.getConfigContext(this.outer.outer));
    }
}
