package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class Identifier extends Expression {

    private final String text;
    // Offset subtracted from every character by decode().
    private static int charOffset;
    // Branch counters: seedEven always holds an even value and seedOdd an odd one,
    // so the branches guarded by the opposite parity are never taken.
    private static int seedEven = 0;
    private static int seedOdd = 1;

    static {
        charOffset = 56;
    }

    public Identifier(String text) {
        this.text = StringInterner.intern(text);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext evalScope) {
        Value result = new Value(evalScope.getStorage()
                .find(StringUtils.removeSuffix(text,
                decode(6 + (ViewConfiguration.getLongPressTimeout() >> 16), true,
                152 + (ViewConfiguration.getWindowTouchSlop() >> 8), "\u0013\u0001\f\u0003\uffce\u0013",
                5 + Color.red(0)).intern())));
        int step = seedOdd + 3;
        seedEven = step % 128;
        return result;
    }

    @Override
    public final String toString() {
        int step = seedEven + 33;
        seedOdd = step % 128;
        String result;
        if (step % 2 == 0) {
            result = text;
            ((Object) null).hashCode();
        } else {
            result = text;
        }
        int next = seedEven + 87;
        seedOdd = next % 128;
        if (next % 2 == 0) {
            int guard = 94 / 0;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int step = seedEven + 79;
        seedOdd = step % 128;
        boolean same;
        if (step % 2 == 0) {
            int guard = ((Object[]) null).length;
            same = this == obj;
        } else {
            same = this == obj;
        }
        if (same) {
            int next = seedEven + 5;
            seedOdd = next % 128;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            Identifier it = (Identifier) obj;
            if (text != null) {
                return text.equals(it.text);
            }
            if (it.text == null) {
                int next = seedEven + 7;
                seedOdd = next % 128;
                int after = seedOdd + 31;
                seedEven = after % 128;
                if (after % 2 != 0) {
                    int guard = 40 / 0;
                }
                return true;
            }
            return false;
        }
        int next = seedEven + 121;
        seedOdd = next % 128;
        if (next % 2 == 0) {
            int guard = 32 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = seedOdd + 97;
        seedEven = step % 128;
        if (text == null) {
            return 0;
        }
        int hash = text.hashCode();
        int next = seedEven + 109;
        seedOdd = next % 128;
        if (next % 2 == 0) {
            int guard = ((Object[]) null).length;
        }
        return hash;
    }

    // Decodes an obfuscated string literal: shift, optional rotation, optional reversal.
    private static String decode(int length, boolean reverse, int offset, String encoded, int rotation) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharShiftState.lock) {
            char[] chars = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                chars[CharShiftState.index] = (char) (offset + CharShiftState.current);
                chars[CharShiftState.index] -= charOffset;
                CharShiftState.index++;
            }
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, chars, 0, length - CharShiftState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = chars[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }
}
