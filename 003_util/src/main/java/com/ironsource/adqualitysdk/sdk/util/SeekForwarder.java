/*
 * Wraps a CompletionCallback so each completion event is posted through ListenerRegistry and
 * passed on later with the same wrapper and player; attachSeekListener installs it when the direct
 * flag is off.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class SeekForwarder implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback delegate;

    SeekForwarder(CompletionListenerWrapper.CompletionCallback completionCallback) {
        delegate = completionCallback;
    }

    @Override
    public final void onCompletionEvent(final CompletionListenerWrapper caller, final MediaPlayer mediaPlayer) {
        // Returns at once; the delegate runs only when the posted task is executed.
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.onCompletionEvent(caller, mediaPlayer);
            }
        });
    }
}
