package com.ironsource.adqualitysdk.sdk.util;

/**
 * The controller's init steps on the SDK thread: config load failures and the event sender's init
 * result are turned into the controller's result, then the event sender starts while the config
 * is requested. Configs loaded later are refreshed into the event sender.
 */
final class InitSequence extends BaseTask {
    final AdQualityController outer;

    InitSequence(AdQualityController controller) {
        this.outer = controller;
    }

    @Override
    public final void execute() {
        ConfigManager.getInstance().setLoadListener(new InitErrorReporter(this));
        AdQualityEventSender eventSender = new AdQualityEventSender(new InitListenerForwarder(this));
        AdQualityController.setEventSender(outer, eventSender);
        // The event sender applies the first config itself; each one loaded after it is stored (under a
        // hidden key, which reads "") and then reaches the event sender through RefreshCallback.
        SdkConfig.getInstance().requestConfig(new ResultCallback() {
            private boolean first = true;

            @Override
            public final void onResult() {
                if (!first) {
                    AdQualityController.getSettingsStore(outer).putStringWithTimestampAsync("",
                            SdkConfig.getInstance().toJson(), new RefreshCallback(InitSequence.this));
                }
                first = false;
                SdkConfig.getInstance().requestConfig(this);
            }
        });
        final ActionTask configRefresh = new ConfigRefreshTask(this);
        new InitTask(eventSender, new Runnable() {
            @Override
            public void run() {
                configRefresh.execute();
            }
        }, AdQualityController.getContext(outer)).run();
    }
}
