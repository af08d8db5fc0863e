/*
 * Wraps a MediaPlayer completion listener so that each completion goes first to a
 * CompletionCallback and then to the wrapped listener held by ListenerWrapperBase. A throwable
 * from the callback is caught and passed to Logger.report, so the wrapped listener still gets the
 * event. The report tag and message are built by decodeString from the static tables and
 * parameters. decodeString holds DecodeState2.lock for the whole decode because it writes static
 * fields of DecodeState2.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CompletionListenerWrapper extends ListenerWrapperBase<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    /**
     * Added to the dest argument in decodeString to index byteData or shortData, both for the
     * optional length entry and for the start of the backward walk.
     */
    private static int keyA = -1112470941;
    private static int delta = 64;
    private static int base = 1477946169;
    private static byte[] byteData = new byte[]{};
    private static short[] shortData;
    private static int index = 0;
    private static int stepSize = 1;
    /**
     * Receives each completion before the wrapped listener does; it is set once in the constructor
     * and never replaced.
     */
    private CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);

        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        int guard = 2 % 2;
        int next = stepSize + 55;
        index = next % 128;
        // The callback runs first, and its failure is reported rather than rethrown, so a broken
        // callback cannot keep the event from the wrapped listener.
        try {
            callback.onCompletionEvent(this, player);
        } catch (Throwable th) {
            short diff = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int key1 = -1477946090 - View.MeasureSpec.getSize(0);
            int key2 = -65 - TextUtils.indexOf("", "", 0);
            int dest = 1112470941 - (ViewConfiguration.getTapTimeout() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decodeString(diff, key1, key2, dest,
                    (byte) (110 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.report(tag,
                    decodeString((short) (-1 + (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)),
                            -1477946100 + (ViewConfiguration.getScrollDefaultDelay() >> 16), -65 + TextUtils.indexOf("", ""),
                            1112470970 - KeyEvent.normalizeMetaState(0), (byte) (-60 - TextUtils.lastIndexOf("", '0', 0)))
                            .intern(), th, false);
        }
        // The event is forwarded only when a wrapped listener is present; with none, handling ends
        // after the callback.
        switch (getListener() != null ? 1 : 0) {
            case 1:
                getListener().onCompletion(player);
                break;
        }
        int next2 = index + 85;
        stepSize = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                int zero = 12 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Delta-chained decode over the byte (or short) table, walking backwards
    private static String decodeString(short arg1, int arg2, int arg3, int arg4, byte arg5) {
        char diff3;
        short diff1 = arg1;
        int key1 = arg2;
        int key2 = arg3;
        int dest = arg4;
        byte dest2 = arg5;
        String result;
        // Every DecodeState2 field is static and shared, so the whole decode holds its lock;
        // without it, two threads would interleave index, previous and counter and corrupt both
        // results.
        synchronized (DecodeState2.lock) {
            StringBuilder builder = new StringBuilder();
            // The length is key2 plus delta; when that sum is -1, the length is instead read from
            // the table entry at dest + keyA, and the start index later moves up by one to step
            // past that entry.
            int dest3 = key2 + delta;
            boolean isReverse = dest3 == -1;
            if (isReverse) {
                if (byteData != null) {
                    byte b = byteData[dest + keyA];
                    dest3 = (byte) (b + delta);
                } else {
                    short s = shortData[dest + keyA];
                    dest3 = (short) (s + delta);
                }
            }
            // A length of zero or less skips all work and yields an empty string.
            if (dest3 > 0) {
                // The walk starts at dest + dest3 - 2 + keyA and moves down one entry per char;
                // e.g. with dest3 = 3 and no length entry, it reads positions dest+keyA+1 and then
                // dest+keyA, which with the first char from key1 + base gives three chars.
                DecodeState2.index = ((dest + dest3) - 2) + keyA + (isReverse ? 1 : 0);
                DecodeState2.key = dest2;
                DecodeState2.current = (char) (key1 + base);
                builder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.counter = 1;
                while (DecodeState2.counter < dest3) {
                    if (byteData != null) {
                        byte b1 = byteData[DecodeState2.index--];
                        // Each char is the previous char plus the table value shifted by diff1 and
                        // XORed with the key, so any change to one entry alters every char after
                        // it.
                        diff3 = (char) (DecodeState2.previous + ((byte) (b1 + diff1) ^ DecodeState2.key));
                    } else {
                        short s2 = shortData[DecodeState2.index--];
                        diff3 = (char) (DecodeState2.previous + ((short) (s2 + diff1) ^ DecodeState2.key));
                    }
                    DecodeState2.current = diff3;
                    builder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Implemented by the caller to observe completions; the wrapper passes itself along with the
     * player so the callback can tell which wrapper fired.
     */
    public interface CompletionCallback {
        void onCompletionEvent(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }
}
