package com.ironsource.adqualitysdk.sdk.util;

/**
 * The controller's init steps on the SDK thread: config load failures and the event sender's init
 * result are turned into the controller's result, then the event sender starts while the config
 * is requested.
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
        final ActionTask configRefresh = new ConfigRefreshTask(this);
        new InitTask(eventSender, new Runnable() {
            @Override
            public void run() {
                configRefresh.execute();
            }
        }, AdQualityController.getContext(outer)).run();
    }
}
