/*
 * Passes a page list to the callback of the owning PageLoadTask when run, handing over the same
 * list reference.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class ListNotifyTask extends BaseTask {

    private PageLoadTask owner;
    private List pages;

    ListNotifyTask(PageLoadTask owner, List pages) {
        this.owner = owner;
        this.pages = pages;
    }

    @Override
    public void execute() {
        owner.callback.onList(pages);
    }
}
