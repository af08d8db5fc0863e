/*
 * Wraps a click dispatcher so each click is posted through ListenerRegistry and the wrapped
 * dispatcher later gets the same caller and view; attachClickListener uses it when the direct flag
 * is off.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

final class ClickForwarder implements ClickListenerWrapper.ClickDispatcher {

    final ClickListenerWrapper.ClickDispatcher delegate;

    ClickForwarder(ClickListenerWrapper.ClickDispatcher clickDispatcher) {
        delegate = clickDispatcher;
    }

    @Override
    public final void dispatchClick(final ClickListenerWrapper caller, final View view) {
        // The anonymous task captures caller and view, so the later call sees the objects of this
        // click.
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.dispatchClick(caller, view);
            }
        });
    }
}
