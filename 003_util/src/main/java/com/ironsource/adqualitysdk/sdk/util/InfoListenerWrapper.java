/*
 * Wraps a MediaPlayer info listener: each info event goes first to an InfoCallback, whose failures
 * are caught and reported through Logger.report, then to the wrapped listener, whose boolean
 * becomes the result. The callback's own return value is ignored, and with no wrapped listener
 * onInfo returns false. The report tag and message come from decodeString, which maps reversed
 * input through the static keys table while holding SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class InfoListenerWrapper extends ListenerWrapperBase<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    /**
     * Subtracted from every char looked up in keys before it goes into the output.
     */
    private static int shift = 136;
    /**
     * Together with useChars, this picks which decodeString input is read: first the byte form of
     * arg4, otherwise the chars of arg1, otherwise the int array arg3.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] keys = new char[]{};
    private static int guardCounter = 0;
    private static int guardIndex = 1;
    /**
     * Receives each info event before the wrapped listener does; it is set once in the
     * constructor.
     */
    private InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);

        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        int guard = 2 % 2;
        int next = guardIndex + 119;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            try {
                callback.onInfoEvent(this, player, what, extra);
                int zero2 = 92 / 0;
            } catch (Throwable t) {
                Logger.report(decodeString(null, 128 + TextUtils.lastIndexOf("", '0', 0), null, "").intern(), decodeString(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern(), t, false);
            }
        } else {
            try {
                callback.onInfoEvent(this, player, what, extra);
            } catch (Throwable t2) {
                Logger.report(decodeString(null, 128 + TextUtils.lastIndexOf("", '0', 0), null, "").intern(), decodeString(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern(), t2, false);
            }
        }
        // The result is the wrapped listener's answer, and both branches make the same call; with
        // no wrapped listener, the event counts as unhandled and false is returned.
        switch (getListener() != null ? 1 : 0) {
            case 1:
                int next2 = guardIndex + 119;
                guardCounter = next2 % 128;
                if (next2 % 2 != 0) {
                    return getListener().onInfo(player, what, extra);
                }
                return getListener().onInfo(player, what, extra);
            default:
                return false;
        }
    }

    // Table lookup decode, reading the input in reverse order
    private static String decodeString(String arg1, int arg2, int[] arg3, String arg4) {
        try {
            String slices2;
            // Only arg4 is converted to bytes; an encoding failure here leaves through the catch
            // below and rethrow.
            byte[] byteConfig = arg4 != null ? arg4.getBytes("") : null;
            String strConfig = arg1;
            int key1 = arg2;
            int[] intConfig = arg3;
            // The SharedState fields are static and serve as the loop length and counter, so the
            // whole decode holds the lock to keep concurrent calls from clobbering them.
            synchronized (SharedState.lock) {
                String slices1;
                char[] copyOfConfig = keys;
                int shift1 = shift;
                if (useBytes) {
                    SharedState.depth = byteConfig.length;
                    char[] result = new char[SharedState.depth];
                    for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                        char[] key0 = copyOfConfig;
                        // Output position offset reads input position depth-1-offset, so the text
                        // comes out reversed; e.g. input of length 3 fills result[0] from
                        // byteConfig[2]. Byte values are offset by adding key1, while the char and
                        // int forms subtract it.
                        result[SharedState.offset] = (char) (key0[byteConfig[(SharedState.depth - 1) - SharedState.offset] + key1] - shift1);
                    }
                    slices2 = new String(result);
                } else {
                    if (useChars) {
                        SharedState.depth = strConfig.length();
                        char[] result2 = new char[SharedState.depth];
                        for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                            char[] key02 = copyOfConfig;
                            result2[SharedState.offset] = (char) (key02[strConfig.charAt((SharedState.depth - 1) - SharedState.offset) - key1] - shift1);
                        }
                        slices1 = new String(result2);
                    } else {
                        SharedState.depth = intConfig.length;
                        char[] slice3 = new char[SharedState.depth];
                        for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                            char[] key03 = copyOfConfig;
                            slice3[SharedState.offset] = (char) (key03[intConfig[(SharedState.depth - 1) - SharedState.offset] - key1] - shift1);
                        }
                        slices1 = new String(slice3);
                    }
                    return slices1;
                }
            }
            return slices2;
        } catch (Throwable t) {
            // Any failure, including the checked exception getBytes may throw, leaves unchanged
            // through rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the wrapper and the raw what and extra codes; onInfo does not use its boolean
     * result.
     */
    public interface InfoCallback {
        boolean onInfoEvent(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
