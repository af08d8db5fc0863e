/*
 * Supplies an Adapter whose isEnabled and isVisible report true, whose resolveClass yields null
 * and whose createHandlers returns a new empty map, while getSdkVersion builds its string with
 * decodeChars from the static dataBytes table and the key fields. Each method first adds a
 * constant to one of the static counters cursorA or cursorB and stores the sum modulo 128 in the
 * other, and the parity of that sum picks the switch branch. These counters are shared by all
 * instances and no lock guards them.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class AdQualityDetailsBridge extends Adapter {
    /**
     * Signed deltas that decodeChars reads backwards; nothing here reassigns this array, so the
     * dataShorts branches are not taken.
     */
    private static byte[] dataBytes = {-28, -30, 17, 26, -24, 18, 0};
    private static short[] dataShorts = null;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * keyA offsets the start index, keyB is added to the requested length and keyC to the first
     * character, all inside decodeChars.
     */
    private static int keyA = 781795593;
    private static int keyB = 109;
    private static int keyC = 1159189504;

    public AdQualityDetailsBridge(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String name) {
        int parity = 2 % 2;
        // The counters only grow from 0 and 1 and stay in 0..127, so with cursorA still 0 the step
        // is 29, odd, and case 39 runs.
        int step = cursorA + 29;
        cursorB = step % 128;
        Class result;
        switch (step % 2 == 0 ? 88 : 39) {
            case 39:
                result = null;
                break;
            default:
                result = null;
                int trap = 91 / 0;
                break;
        }
        return result;
    }

    @Override
    public final boolean isEnabled() {
        int parity = 2 % 2;
        int step = cursorB + 115;
        cursorA = step % 128;
        boolean enabled;
        switch (step % 2 != 0 ? 5 : 9) {
            case 5:
                enabled = true;
                break;
            default:
                enabled = true;
                break;
        }
        return enabled;
    }

    @Override
    public final boolean isVisible() {
        int parity = 2 % 2;
        int step = cursorA + 7;
        cursorB = step % 128;
        boolean visible;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                visible = true;
                break;
            default:
                visible = true;
                break;
        }
        return visible;
    }

    @Override
    public final String getSdkVersion() {
        int parity = 2 % 2;
        int step = cursorB + 81;
        cursorA = step % 128;
        float minVolume = AudioTrack.getMinVolume();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // Each argument is a small computed value: shift is the sign of the minimum track volume
        // (-1, 0 or 1), first adds the sign of TypedValue.complexToFraction(0, 0, 0) to a fixed
        // base, and seed subtracts the tap timeout's upper 16 bits from 27.
        String intern = decodeChars((short) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), -1159189435 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), -101 + TextUtils.lastIndexOf("", '0', 0, 0), -781795593 - TextUtils.getOffsetBefore("", 0), (byte) (27 - (ViewConfiguration.getTapTimeout() >> 16))).intern();
        int nextStep = cursorA + 123;
        cursorB = nextStep % 128;
        switch (nextStep % 2 == 0 ? 0 : 1) {
            case 1:
                return intern;
            default:
                ((AdQualityDetailsBridge) null).superHashCode();
                return intern;
        }
    }

    // Rebuilds a string from table deltas, each added to the previous character.
    private static String decodeChars(short shift, int first, int lengthBase, int start, byte seed) {
        String result;
        // All working values live in DecodeState2's static fields, so the lock must cover the
        // whole decode or concurrent calls would overwrite each other's index and previous
        // character.
        synchronized (DecodeState2.lock) {
            StringBuilder builder = new StringBuilder();
            // A length of -1 after adding keyB means the table supplies it: for example lengthBase
            // -110 gives -110 + 109 = -1, so the byte at start + keyA, plus keyB, becomes the
            // length.
            int length = lengthBase + keyB;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (dataBytes != null) {
                    length = (byte) (dataBytes[start + keyA] + keyB);
                } else {
                    length = (short) (dataShorts[start + keyA] + keyB);
                }
            }
            // A zero or negative length yields an empty string. Otherwise reading starts at the
            // last delta and walks backwards, and when the length came from the table the extra 1
            // keeps the deltas just after that length byte.
            if (length > 0) {
                DecodeState2.index = start + length - 2 + keyA + (lengthFromTable ? 1 : 0);
                DecodeState2.seed = seed;
                // The first character comes straight from first + keyC; each later one is the
                // previous character plus (delta + shift), narrowed to a byte, XOR seed, so one
                // wrong delta shifts every character after it.
                DecodeState2.current = (char) (first + keyC);
                builder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.counter = 1;
                while (DecodeState2.counter < length) {
                    if (dataBytes != null) {
                        byte value = dataBytes[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + shift) ^ DecodeState2.seed));
                    } else {
                        short value = dataShorts[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + shift) ^ DecodeState2.seed));
                    }
                    builder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        int parity = 2 % 2;
        HashMap<String, Invoker> map = new HashMap<>();
        int step = cursorB + 121;
        cursorA = step % 128;
        return map;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
