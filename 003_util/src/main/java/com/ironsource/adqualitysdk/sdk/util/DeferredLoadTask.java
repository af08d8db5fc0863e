/*
 * Queued step that acts only when the runner's enabled flag is set: it waits for the controller's
 * ad request to be ready in the runner's context, then runs a PlacementRequestTask.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class DeferredLoadTask extends BaseTask {
    final PostTaskRunner outer;

    DeferredLoadTask(PostTaskRunner postTaskRunner) {
        this.outer = postTaskRunner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.BaseTask
    public final void execute() {
        if (this.outer.enabled) {
            AdQualityController.getAdRequest(this.outer.outer).runWhenReady(this.outer.context, new PlacementRequestTask(this));
        }
    }
}
