/*
 * Deferred form of an attach or detach call: it holds the chosen target and the finished argument
 * list, and execute calls the target with the listener's caller and bridge context.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class AttachTask extends BaseTask {
    private UnitFunction target;

    private List args;

    private AttachStateListener listener;

    AttachTask(AttachStateListener listener, UnitFunction target, List args) {
        this.listener = listener;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void execute() {
        // Runs outside the listener's try block, so an exception here is not logged by
        // AttachStateListener.
        target.invoke(listener.caller, listener.bridgeContext, args);
    }

}
