package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

/**
 * Wraps an InfoCallback so each info event from the media player is posted through
 * ListenerRegistry with its what and extra codes; attachErrorListener uses it when the direct flag
 * is off.
 */
final class ErrorForwarder implements InfoListenerWrapper.InfoCallback {

    final InfoListenerWrapper.InfoCallback delegate;

    ErrorForwarder(InfoListenerWrapper.InfoCallback infoCallback) {
        delegate = infoCallback;
    }

    @Override
    public final boolean onInfoEvent(final InfoListenerWrapper caller, final MediaPlayer mediaPlayer,
                                     final int what, final int extra) {
        ListenerRegistry.post(new BaseTask() {
            @Override
            public final void execute() {
                delegate.onInfoEvent(caller, mediaPlayer, what, extra);
            }
        });
        // Always false, since the delegate's own boolean is known only after the posted task runs
        // and is thrown away there.
        return false;
    }
}
