package com.ironsource.adqualitysdk.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastListener extends BroadcastReceiver {
    // true: call at once; false: through ListenerRegistry
    private boolean invokeDirectly;
    final ActivityRef target;
    final Request callback;
    final BridgeContext bridgeContext;
    final List extraArgs;
    private ListenerBindings bindings;

    BroadcastListener(ListenerBindings bindings, boolean invokeDirectly, ActivityRef target, Request callback,
                      BridgeContext bridgeContext, List extraArgs)
    {
        this.bindings = bindings;
        this.invokeDirectly = invokeDirectly;
        this.target = target;
        this.callback = callback;
        this.bridgeContext = bridgeContext;
        this.extraArgs = extraArgs;
    }

    @Override
    public final void onReceive(Context context, Intent i)
    {
        if (invokeDirectly)
        {
            target.invoke(callback, bridgeContext, ListenerBindings.buildArgs(extraArgs, new Object[]{this, context, i}));
            return;
        }
        ListenerRegistry.post(new BroadcastTask(this, context, i));
    }
}
