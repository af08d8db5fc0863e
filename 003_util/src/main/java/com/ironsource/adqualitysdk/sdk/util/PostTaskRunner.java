package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class PostTaskRunner implements ActionTask {
    final boolean enabled;
    final Context context;
    final boolean useOverride;
    final String overrideName;
    final boolean notify;
    final AdQualityController outer;

    PostTaskRunner(AdQualityController adQualityController, boolean z, Context context2, boolean z2, String str, boolean z3) {
        this.outer = adQualityController;
        this.enabled = z;
        this.context = context2;
        this.useOverride = z2;
        this.overrideName = str;
        this.notify = z3;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.ActionTask
    public final void execute() {
        ListenerRegistry.submit(new DeferredLoadTask(this));
    }
}
