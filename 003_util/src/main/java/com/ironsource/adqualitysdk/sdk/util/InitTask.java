/*
 * Starts a sender: execute posts an InitTaskInner wrapping this task to TaskExecutor, then calls
 * startInternal with the stored context.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class InitTask extends BaseTask {
	
	private AdQualityEventSender owner;
	final Runnable runnable;
	private Context context;

	InitTask(AdQualityEventSender owner, Runnable runnable, Context context) {
		this.owner = owner;
		this.runnable = runnable;
		this.context = context;
	}

	@Override
	public final void execute() {
		// The inner task receives this task, so it can reach the stored runnable.
		TaskExecutor.post(new InitTaskInner(this));
		AdQualityEventSender.startInternal(owner, context);
	}
}
