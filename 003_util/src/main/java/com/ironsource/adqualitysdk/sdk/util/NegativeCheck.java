/*
 * Reports a negative ordering result as true for a BooleanCheck, and builds its operator text as a
 * delta chain: a start char, then table bytes read backwards, each shifted, XORed with a key and
 * added to the previous char.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class NegativeCheck extends BooleanCheck {
    public NegativeCheck(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    final boolean compareOrdering(int n1) {
        if (n1 < 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getOperator() {
        return decryptString((short) (-118 - View.combineMeasuredStates(0, 0)),
                1002558681 + (ViewConfiguration.getEdgeSlop() >> 16), -84 - (ViewConfiguration.getTapTimeout() >> 16),
                -926448935 + (KeyEvent.getMaxKeyCode() >> 16), (byte) (-13 - Color.alpha(0))).intern();
    }

    private static short[] shortTable;
    private static int seedA = 926448935;
    private static int seedB = 85;
    private static int seedC = -1002558621;
    private static byte[] bseeD = {0};

    // Decodes an obfuscated string constant as a chain of character deltas.
    private static String decryptString(short seedD, int seedE, int seedF, int seedG,
                                        byte seedH) {
        short SEED_D = seedD;
        int SEED_E = seedE;
        int SEED_F = seedF;
        int SEED_G = seedG;
        byte SEED_H = seedH;
        // Held because pos, key, current, previous and index are shared static fields of
        // DecodeState2.
        synchronized (DecodeState2.lock) {
            StringBuilder sb = new StringBuilder();
            // Parsed as ((SEED_F + seedB) == -1) ? tableValue : SEED_F + seedB, because + binds
            // tighter than ==; only a sum of -1 makes the length come from the table at SEED_G +
            // seedA.
            int localLen = SEED_F +
                    seedB == -1 ? (bseeD != null
                    ? (byte) (bseeD[SEED_G + seedA] + seedB) :
                    (short) (shortTable[SEED_G + seedA] + seedB)) : SEED_F + seedB;

            // A length of zero or less skips the loop and returns an empty string.
            if (localLen > 0) {
                // Starts at the top of the run and walks down; the extra 1 when the length came
                // from the table moves the run up one slot, so the stored length entry is not read
                // as data.
                DecodeState2.pos = SEED_G + localLen - 2 + seedA + (SEED_F +
                        seedB == -1 ? 1 : 0);

                DecodeState2.key = SEED_H;

                DecodeState2.current = (char) (SEED_E + seedC);

                sb.append(DecodeState2.current);

                DecodeState2.previous = DecodeState2.current;
                DecodeState2.index = 1;

                while (DecodeState2.index < localLen) {
                    if (bseeD != null) {
                        // The byte cast sign-extends, so a step can be negative; a table value of
                        // 0 with SEED_D 10 and key 3 gives 10 ^ 3 = 9, so the next char is the
                        // previous one plus 9.
                        DecodeState2.current = (char)
                                (DecodeState2.previous +
                                        ((byte) (bseeD[DecodeState2.pos--] + SEED_D) ^
                                                DecodeState2.key));
                    } else {
                        DecodeState2.current = (char)
                                (DecodeState2.previous +
                                        ((short) (shortTable[DecodeState2.pos--] + SEED_D) ^
                                                DecodeState2.key));
                    }

                    sb.append(DecodeState2.current);

                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.index++;
                }
            }

            return sb.toString();
        }
    }
}
