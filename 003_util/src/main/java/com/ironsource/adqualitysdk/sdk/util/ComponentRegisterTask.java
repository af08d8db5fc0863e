/*
 * Registers one component by name in the owner's registry, then queues a ReportTask for it on the
 * TaskExecutor. It does nothing once the owner's stop flag is set or while the owner has no
 * registry.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class ComponentRegisterTask extends BaseTask {
    final AdQualityEventSender owner;
    final String name;
    final Context context;
    final BaseAdapter adapterInfo;
    final BaseTask next;

    ComponentRegisterTask(AdQualityEventSender owner, String name, Context context, BaseAdapter adapterInfo, BaseTask next) {
        this.owner = owner;
        this.name = name;
        this.context = context;
        this.adapterInfo = adapterInfo;
        this.next = next;
    }

    @Override
    public final void execute() {
        // Checked first, so a stopped sender neither registers nor reports anything.
        if (AdQualityEventSender.getStopFlag(this.owner).get()) return;

        // Lowercasing makes the key case-insensitive: "Foo" and "FOO" both register as "foo".
        String key = this.name.toLowerCase();
        ComponentRegistry registry;
        if ((registry = AdQualityEventSender.getRegistry(this.owner)) == null) {
            return;
        }
        registry.register(key);
        // Queued only after register(key), and given this task and the same lowercased key.
        TaskExecutor.execute(new ReportTask(this, key));

    }
}
