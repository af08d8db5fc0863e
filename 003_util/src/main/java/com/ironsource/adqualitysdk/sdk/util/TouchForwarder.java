/*
 * Wraps a TouchDispatcher so each touch is posted through ListenerRegistry with its own copy of
 * the event. attachTouchListener installs it when the direct flag is off.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements TouchListenerWrapper.TouchDispatcher {

    final TouchListenerWrapper.TouchDispatcher delegate;

    TouchForwarder(TouchListenerWrapper.TouchDispatcher touchDispatcher) {
        delegate = touchDispatcher;
    }

    @Override
    public final boolean dispatchTouch(final TouchListenerWrapper caller, final View v,
                                       final MotionEvent event) {
        // The framework recycles the event once its dispatch returns, so the task gets a copy.
        final MotionEvent copy = MotionEvent.obtain(event);
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.dispatchTouch(caller, v, copy);
            }
        });
        // Always false, because the delegate's answer exists only after the posted task runs and
        // is not used.
        return false;
    }
}
