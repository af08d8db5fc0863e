/*
 * Delivers the integer read by IndexLoadTask to that task's callback, reading the callback through
 * the owner.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class IndexNotifyTask extends BaseTask {

    private IndexLoadTask owner;
    private int count;

    IndexNotifyTask(IndexLoadTask owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void execute() {
        owner.callback.onIndex(count);
    }
}
