/*
 * Broadcast receiver that passes each received intent to a UnitFunction, either at once in
 * onReceive or through a BroadcastTask posted to ListenerRegistry, which reads target, caller,
 * context and extra arguments back from this object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastListener extends BroadcastReceiver {
    // true: call at once; false: through ListenerRegistry
    private boolean invokeDirectly;
    /**
     * Package-visible fields are read by BroadcastTask when a posted call runs.
     */
    final UnitFunction target;
    final Request caller;
    final BridgeContext bridgeContext;
    final List extraArgs;
    private ListenerBindings bindings;

    BroadcastListener(ListenerBindings bindings, boolean invokeDirectly, UnitFunction target, Request caller,
                      BridgeContext bridgeContext, List extraArgs)
    {
        this.bindings = bindings;
        this.invokeDirectly = invokeDirectly;
        this.target = target;
        this.caller = caller;
        this.bridgeContext = bridgeContext;
        this.extraArgs = extraArgs;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (invokeDirectly)
        {
            // Argument list is [this receiver, context, intent, extra arguments...]; nothing
            // catches an exception thrown by the target.
            target.invoke(caller, bridgeContext, ListenerBindings.buildArgs(extraArgs, new Object[]{this, context, intent}));
            return;
        }
        // The list is not built here; BroadcastTask builds the same layout when it executes.
        ListenerRegistry.post(new BroadcastTask(this, context, intent));
    }
}
