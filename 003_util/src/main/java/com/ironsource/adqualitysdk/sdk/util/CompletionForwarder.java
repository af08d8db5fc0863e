package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

/**
 * Wraps a SeekDispatcher so every seek-complete event is posted through ListenerRegistry;
 * attachBufferingListener installs it when the direct flag is off, and the posted task passes the
 * same caller and player on.
 */
final class CompletionForwarder implements SeekCompleteListenerWrapper.SeekDispatcher {

    final SeekCompleteListenerWrapper.SeekDispatcher delegate;

    CompletionForwarder(SeekCompleteListenerWrapper.SeekDispatcher seekDispatcher) {
        delegate = seekDispatcher;
    }

    @Override
    public final void dispatchSeekComplete(final SeekCompleteListenerWrapper caller,
                                           final MediaPlayer mediaPlayer) {
        // Returns at once; the delegate runs only when ListenerRegistry executes the task.
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.dispatchSeekComplete(caller, mediaPlayer);
            }
        });
    }
}
