/*
 * Wraps a MediaPlayer.OnSeekCompleteListener: each seek-complete event goes to a SeekDispatcher,
 * any Throwable from it is logged, and then the wrapped listener runs if one is set. The log tag
 * and message come from decrypt. It treats the input as pairs of 16-bit characters, runs each pair
 * through 16 rounds keyed by the four static key characters and keeps the first i2 characters.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.MediaPlayer;

public final class SeekCompleteListenerWrapper extends ListenerWrapperBase<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    // Round keys used by decrypt()
    private static char key0 = '\u26de';
    private static char key1 = '\u43ff';
    private static char key2 = '\u1a4e';
    private static char key3 = '\uba5d';
    // Control-flow counters
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Set once in the constructor and called before the wrapped listener.
     */
    private SeekDispatcher dispatcher;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekDispatcher seekDispatcher) {
        super(onSeekCompleteListener);
        this.dispatcher = seekDispatcher;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            this.dispatcher.dispatchSeekComplete(this, mediaPlayer);
            int i2 = flowSeed + 97;
            flowState = i2 % 128;
        } catch (Throwable th) {
            Logger.logException(decrypt("", 31 - (android.os.Process.myPid() >> 22)).intern(), decrypt("", 35 - Color.green(0)).intern(), th, false);
        }
        // A null wrapped listener is allowed; the event is then only dispatched.
        if (getListener() != null) {
            int i5 = flowSeed + 81;
            flowState = i5 % 128;
            getListener().onSeekComplete(mediaPlayer);
        }
    }

    // Decodes an obfuscated string constant, two characters per block.
    private static String decrypt(String str, int i2) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The block index is a static field of CharBlockCipher and is shared, so callers are
        // serialized on its lock.
        synchronized (CharBlockCipher.lock) {
            char[] cArr = new char[charArray.length];
            CharBlockCipher.index = 0;
            char[] cArr2 = new char[2];
            // Two characters are read per step, so the input length must be even.
            while (CharBlockCipher.index < charArray.length) {
                cArr2[0] = charArray[CharBlockCipher.index];
                cArr2[1] = charArray[CharBlockCipher.index + 1];
                // The round value starts at 58224 and falls by 40503 after each of the 16 rounds.
                // The sums are done in int, and only the low 16 bits are kept when stored into a
                // char.
                int i4 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // Each half is reduced by a mix of the other half, shifted both ways and
                    // combined with two of the keys.
                    cArr2[1] -= (cArr2[0] + i4) ^ ((cArr2[0] << 4) + key0) ^ ((cArr2[0] >>> 5) + key1);
                    cArr2[0] -= (cArr2[1] + i4) ^ ((cArr2[1] << 4) + key2) ^ ((cArr2[1] >>> 5) + key3);
                    i4 -= 40503;
                }
                cArr[CharBlockCipher.index] = cArr2[0];
                cArr[CharBlockCipher.index + 1] = cArr2[1];
                CharBlockCipher.index += 2;
            }
            // Only the first i2 characters are kept, and i2 must not exceed the input length.
            return new String(cArr, 0, i2);
        }
    }

    public interface SeekDispatcher {
        void dispatchSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }
}
