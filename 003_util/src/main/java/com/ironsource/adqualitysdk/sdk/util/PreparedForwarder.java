/*
 * Wraps a PreparedDispatcher so every prepared event is posted through ListenerRegistry and passed
 * on later with the same wrapper and player; attachPreparedListener installs it when the direct
 * flag is off.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class PreparedForwarder implements PreparedListenerWrapper.PreparedDispatcher {

    final PreparedListenerWrapper.PreparedDispatcher delegate;

    PreparedForwarder(PreparedListenerWrapper.PreparedDispatcher d) {
        delegate = d;
    }

    @Override
    public final void dispatchPrepared(final PreparedListenerWrapper caller, final MediaPlayer mediaPlayer) {
        // Returns at once; the delegate runs only when the posted task is executed.
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.dispatchPrepared(caller, mediaPlayer);
            }
        });
    }
}
