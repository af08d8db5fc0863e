package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.Intent;

/**
 * Deferred form of one broadcast: it keeps the context and intent and, in execute, builds the
 * [receiver, context, intent, extras...] list and calls the receiver's target.
 */
final class BroadcastTask extends BaseTask {
    private Context context;

    private Intent intent;

    private BroadcastListener listener;

    BroadcastTask(BroadcastListener listener, Context context, Intent intent) {
        this.listener = listener;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        // extraArgs is read at execute time from the receiver, not copied when the task was made.
        listener.target.invoke(listener.caller, listener.bridgeContext,
                ListenerBindings.buildArgs(listener.extraArgs, new Object[]{listener, context, intent}));
    }

}
