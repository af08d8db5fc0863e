/*
 * Wraps a MediaPlayer.OnPreparedListener: onPrepared hands the player to a PreparedDispatcher,
 * logs any Throwable it throws, and then calls the wrapped listener if there is one. The log tag
 * and message come from decrypt. It cuts a slice out of the static charTable and may rebuild each
 * character from a flag byte and the previous character. It may then rotate the slice, reverse it
 * and subtract a fixed amount from each character.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

public final class PreparedListenerWrapper extends ListenerWrapperBase<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    // Encoded character table used by decrypt()
    private static char[] charTable = new char[]{};
    // Control-flow counters
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Set once in the constructor; it sees each prepared event before the wrapped listener does.
     */
    private PreparedDispatcher delegate;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedDispatcher preparedDispatcher) {
        super(onPreparedListener);
        this.delegate = preparedDispatcher;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i2 = flowSeed + 59;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                this.delegate.dispatchPrepared(this, mediaPlayer);
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                Logger.logException(decrypt("", new int[]{}, true).intern(), decrypt("", new int[]{}, false).intern(), th, false);
            }
        } else {
            try {
                this.delegate.dispatchPrepared(this, mediaPlayer);
            } catch (Throwable th2) {
                Logger.logException(decrypt("", new int[]{}, true).intern(), decrypt("", new int[]{}, false).intern(), th2, false);
            }
        }
        // A null wrapped listener is allowed; the event is then only dispatched.
        if (getListener() != null) {
            int i3 = flowState + 115;
            flowSeed = i3 % 128;
            getListener().onPrepared(mediaPlayer);
        }
        int i4 = flowSeed + 95;
        flowState = i4 % 128;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decrypt(String str, int[] iArr, boolean z2) {
        try {
            // getBytes(String) declares UnsupportedEncodingException, and the outer catch rethrows
            // it through sneakyThrow, so decrypt does not need a throws clause.
            byte[] bytes = str != null ? str.getBytes("") : null;
            // The loop index is a static field of CharShiftCipher and is shared, so the lock keeps
            // other callers from moving it mid-loop.
            synchronized (CharShiftCipher.lock) {
                // iArr holds the offset into charTable, the slice length, a value subtracted from
                // each character and a left-rotation count, in that order.
                int i6 = iArr[0];
                int i7 = iArr[1];
                int i8 = iArr[2];
                int i9 = iArr[3];
                char[] cArr = charTable;
                char[] cArr2 = new char[i7];
                // The slice is copied out, so charTable itself is never changed.
                System.arraycopy(cArr, i6, cArr2, 0, i7);
                if (bytes != null) {
                    char[] cArr3 = new char[i7];
                    char previous = '\0';
                    CharShiftCipher.index = 0;
                    while (CharShiftCipher.index < i7) {
                        if (bytes[CharShiftCipher.index] == 1) {
                            // Each character becomes twice the table character, plus one when its
                            // flag byte is 1, minus the previous output character. For example,
                            // table characters 5 and 7 with flags 1 and 0 give 10+1-0 = 11 and
                            // then 14-11 = 3.
                            cArr3[CharShiftCipher.index] = (char) ((cArr2[CharShiftCipher.index] << 1) + 1 - previous);
                        } else {
                            cArr3[CharShiftCipher.index] = (char) ((cArr2[CharShiftCipher.index] << 1) - previous);
                        }
                        previous = cArr3[CharShiftCipher.index];
                        CharShiftCipher.index++;
                    }
                    cArr2 = cArr3;
                }
                // This rotates left by i9. For example, "abcde" with i9 = 2 moves "ab" to the end
                // and gives "cdeab".
                if (i9 > 0) {
                    char[] cArr4 = new char[i7];
                    System.arraycopy(cArr2, 0, cArr4, 0, i7);
                    System.arraycopy(cArr4, 0, cArr2, i7 - i9, i9);
                    System.arraycopy(cArr4, i9, cArr2, 0, i7 - i9);
                }
                // When z2 is true the characters are reversed, after the rotation.
                if (z2) {
                    char[] cArr5 = new char[i7];
                    CharShiftCipher.index = 0;
                    while (CharShiftCipher.index < i7) {
                        cArr5[CharShiftCipher.index] = cArr2[i7 - CharShiftCipher.index - 1];
                        CharShiftCipher.index++;
                    }
                    cArr2 = cArr5;
                }
                // The subtraction runs only for a positive amount; zero or negative leaves the
                // characters as they are.
                if (i8 > 0) {
                    CharShiftCipher.index = 0;
                    while (CharShiftCipher.index < i7) {
                        cArr2[CharShiftCipher.index] = (char) (cArr2[CharShiftCipher.index] - iArr[2]);
                        CharShiftCipher.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so a checked exception can be thrown
        // here. The method never returns; the return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }

    public interface PreparedDispatcher {
        void dispatchPrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
