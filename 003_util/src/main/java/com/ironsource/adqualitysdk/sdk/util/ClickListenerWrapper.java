/*
 * Wraps a View.OnClickListener so that each click goes first to a ClickDispatcher and then to the
 * wrapped listener, which the base class holds and getListener returns. The dispatcher call has
 * its own try block, so any Throwable it throws is passed to Logger.logException and the wrapped
 * listener still runs. The tag and message for that log entry are built by decrypt only when a
 * failure happens.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ListenerWrapperBase<View.OnClickListener> implements View.OnClickListener {

    // Masks mixed into every decoded character by decrypt()
    private static long keyMaskLong = 0L;
    private static int keyMaskInt = 0;
    private static char keyMaskChar = '\ufe04';
    // Control-flow counters
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Set once in the constructor and called before the wrapped listener on every click, with this
     * wrapper passed along.
     */
    private ClickDispatcher delegate;

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickDispatcher clickDispatcher) {
        super(onClickListener);
        this.delegate = clickDispatcher;
    }

    @Override
    public final void onClick(View view) {
        int i2 = flowSeed + 25;
        flowState = i2 % 128;
        try {
            this.delegate.dispatchClick(this, view);
        } catch (Throwable th) {
            String tag = decrypt((char) Color.red(0), "\0\0\0\0", "", "", ViewConfiguration.getPressedStateDuration() >> 16).intern();
            char key = (char) (4142 - Color.red(0));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.logException(tag, decrypt(key, "\0\0\0\0", "", "", 1 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), th, false);
        }
        // A null wrapped listener is allowed; the click is then only dispatched.
        if (getListener() != null) {
            int i4 = flowSeed + 29;
            flowState = i4 % 128;
            getListener().onClick(view);
        }
        int i5 = flowSeed + 113;
        flowState = i5 % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(char c, String str, String str2, String str3, int i2) {
        // str holds the input characters, while str2 and str3 seed two four-slot working arrays
        // that are read and written modulo 4.
        char[] cArr2 = str3 != null ? str3.toCharArray() : null;
        char[] cArr3 = str2 != null ? str2.toCharArray() : null;
        char[] cArr4 = str != null ? str.toCharArray() : null;
        // The loop counter and running value are static fields of CharStreamCipher, so every
        // caller that uses them must hold its lock.
        synchronized (CharStreamCipher.lock) {
            char[] cArr6 = (char[]) cArr3.clone();
            char[] cArr7 = (char[]) cArr2.clone();
            // The c argument is XORed into slot 0 of the first working array and i2 is added to
            // slot 2 of the second, so the same inputs with a different c or i2 give different
            // output.
            cArr6[0] ^= c;
            cArr7[2] += (char) i2;
            int length = cArr4.length;
            char[] cArr5 = new char[length];
            CharStreamCipher.index = 0;
            while (CharStreamCipher.index < length) {
                int i4 = (CharStreamCipher.index + 2) % 4;
                int i5 = (CharStreamCipher.index + 3) % 4;
                // Each step mixes one slot of each array and writes the result back one slot
                // ahead. For example, at index 0 it reads slot 0 and slot 2 and writes slot 3,
                // with i4 = 2 and i5 = 3.
                CharStreamCipher.state = (char) ((cArr6[CharStreamCipher.index % 4] * 32718 + cArr7[i4]) % 65535);
                cArr7[i5] = (char) ((cArr6[i5] * 32718 + cArr7[i4]) / 65535);
                cArr6[i5] = CharStreamCipher.state;
                // Each output character is the input character XORed with the newly written slot
                // and with all three static masks.
                cArr5[CharStreamCipher.index] = (char) (int) (cArr4[CharStreamCipher.index] ^ cArr6[i5] ^ keyMaskLong ^ keyMaskInt ^ keyMaskChar);
                CharStreamCipher.index++;
            }
            return new String(cArr5);
        }
    }

    /**
     * The dispatcher gets the wrapper itself as well as the view, so it can reach the wrapped
     * listener through it.
     */
    public interface ClickDispatcher {
        void dispatchClick(ClickListenerWrapper clickListenerWrapper, View view);
    }
}
