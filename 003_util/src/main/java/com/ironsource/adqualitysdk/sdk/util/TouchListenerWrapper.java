/*
 * Wraps a View.OnTouchListener: every touch goes first to a TouchDispatcher, and any Throwable it
 * throws is logged with strings built by decrypt. The wrapped listener's result is then returned,
 * or false when there is none, so the dispatcher's own boolean never decides whether the touch is
 * consumed. decrypt takes the input as pairs of ints forming 64-bit blocks. It runs each block
 * through 16 rounds with a reversed copy of keyTable and writes four characters per block.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ListenerWrapperBase<View.OnTouchListener> implements View.OnTouchListener {

    // Round key table used by decrypt()
    private static int[] keyTable = new int[]{};
    // Control-flow counters
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Set once in the constructor; it sees each touch before the wrapped listener does.
     */
    private TouchDispatcher delegate;

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchDispatcher touchDispatcher) {
        super(onTouchListener);
        this.delegate = touchDispatcher;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i2 = flowSeed + 115;
        flowState = i2 % 128;
        if (!(i2 % 2 == 0)) {
            try {
                this.delegate.dispatchTouch(this, view, motionEvent);
                ((TouchListenerWrapper) null).superHashCode();
            } catch (Throwable th) {
                Logger.logException(decrypt(new int[]{}, 25 + TextUtils.lastIndexOf("", '0')).intern(), decrypt(new int[]{}, 28 - View.MeasureSpec.getMode(0)).intern(), th, false);
            }
        } else {
            try {
                // The dispatcher's boolean result is discarded here.
                this.delegate.dispatchTouch(this, view, motionEvent);
            } catch (Throwable th2) {
                Logger.logException(decrypt(new int[]{}, 25 + TextUtils.lastIndexOf("", '0')).intern(), decrypt(new int[]{}, 28 - View.MeasureSpec.getMode(0)).intern(), th2, false);
            }
        }
        // With no wrapped listener, false is returned, so this listener does not consume the
        // touch.
        if (getListener() == null) {
            int i3 = flowState + 29;
            flowSeed = i3 % 128;
            return false;
        }
        boolean onTouch = getListener().onTouch(view, motionEvent);
        int i4 = flowState + 17;
        flowSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return onTouch;
        }
        try {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
            return onTouch;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant stored as packed ints.
    private static String decrypt(int[] iArr, int i2) {
        // The block index and both halves are static fields of IntTableUtils and are shared, so
        // they are only touched under its lock.
        synchronized (IntTableUtils.LOCK) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // The table is cloned so that reversing it never changes keyTable.
            int[] iArr3 = (int[]) keyTable.clone();
            IntTableUtils.reserved1 = 0;
            while (IntTableUtils.reserved1 < iArr.length) {
                cArr[0] = (char) (iArr[IntTableUtils.reserved1] >> 16);
                cArr[1] = (char) iArr[IntTableUtils.reserved1];
                cArr[2] = (char) (iArr[IntTableUtils.reserved1 + 1] >> 16);
                cArr[3] = (char) iArr[IntTableUtils.reserved1 + 1];
                // The two 16-bit parts rebuild each 32-bit half. For example, the int 0x00410042
                // splits into 0x0041 and 0x0042, and (0x41 << 16) + 0x42 gives back 0x00410042.
                IntTableUtils.reserved2 = (cArr[0] << 16) + cArr[1];
                IntTableUtils.reserved3 = (cArr[2] << 16) + cArr[3];
                // The copy is reversed before the rounds and reversed back afterwards, so every
                // block starts from the same key order.
                IntTableUtils.reverseInPlace(iArr3);
                for (int i5 = 0; i5 < 16; i5++) {
                    // Each round XORs the left half with a key entry, passes it through
                    // tableLookup, XORs that into the right half and then swaps the halves.
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2 ^= iArr3[i5]) ^ IntTableUtils.reserved3;
                    int i6 = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = i6;
                }
                // This undoes the last swap, then mixes in entries 16 and 17, so the key table
                // needs at least 18 entries.
                int i7 = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = i7;
                IntTableUtils.reserved3 = i7 ^ iArr3[16];
                IntTableUtils.reserved2 ^= iArr3[17];
                int[] block = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                cArr[0] = (char) (IntTableUtils.reserved2 >>> 16);
                cArr[1] = (char) IntTableUtils.reserved2;
                cArr[2] = (char) (IntTableUtils.reserved3 >>> 16);
                cArr[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(iArr3);
                // Block k, which starts at int index 2k, fills output characters 4k to 4k+3.
                cArr2[IntTableUtils.reserved1 << 1] = cArr[0];
                cArr2[(IntTableUtils.reserved1 << 1) + 1] = cArr[1];
                cArr2[(IntTableUtils.reserved1 << 1) + 2] = cArr[2];
                cArr2[(IntTableUtils.reserved1 << 1) + 3] = cArr[3];
                // The index steps by two ints per block, so the input length must be even.
                IntTableUtils.reserved1 += 2;
            }
            // Only the first i2 characters are kept, and i2 must not exceed twice the input
            // length.
            return new String(cArr2, 0, i2);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The boolean returned here is ignored by onTouch.
     */
    public interface TouchDispatcher {
        boolean dispatchTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }
}
