/*
 * Wraps a Runnable: execute hands TaskExecutor a new task that calls run when the executor runs
 * it, so execute itself never calls run.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class RunnableTask extends BaseTask {

	final Runnable runnable;

	RunnableTask(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void execute() {
		TaskExecutor.execute(new BaseTask() {
			@Override
			public final void execute() {
				runnable.run();
			}
		});
	}
}
