/*
 * Holds the options of one load request: enabled, context, the override flag and name, notify, and
 * the controller. Running it only submits a DeferredLoadTask. That task and the ones after it read
 * these final fields back through their outer links.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class PostTaskRunner implements ActionTask {
    final boolean enabled;
    final Context context;
    final boolean useOverride;
    final String overrideName;
    final boolean notify;
    final AdQualityController outer;

    PostTaskRunner(AdQualityController adQualityController, boolean enabled, Context context, boolean useOverride, String overrideName, boolean notify) {
        this.outer = adQualityController;
        this.enabled = enabled;
        this.context = context;
        this.useOverride = useOverride;
        this.overrideName = overrideName;
        this.notify = notify;
    }

    @Override
    public final void execute() {
        ListenerRegistry.submit(new DeferredLoadTask(this));
    }
}
