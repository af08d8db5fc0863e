/*
 * Implements a boolean check that is true when an ordering result is zero or negative, such as -3
 * or 0, and false for any positive value such as 4. compareOrdering and getOperator advance two
 * shared static counters kept in 0 to 127 and branch on their parity, with the returning branches
 * agreeing. getOperator's symbol comes from decodeString, a 16-round pairwise decryption using
 * this class's own keys under the lock shared with EqualityOperator.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

public final class ZeroOrBelowOperator extends BooleanCheck {
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    // Counters that drive the opaque branch predicates.
    private static int callCounter = 0;
    private static int stateIndex = 1;

    static {
        // These keys are separate from EqualityOperator's and fixed once at class load; changing
        // any of them changes what decodeString returns for the literal below.
        key0 = '\uf042';
        key3 = '\u4443';
        key1 = '\u26a3';
        key2 = '\u9641';
    }

    public ZeroOrBelowOperator(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    final boolean compareOrdering(int result) {
        int unused = 2 % 2;
        int counter = callCounter + 53;
        stateIndex = counter % 128;
        switch (counter % 2 == 0 ? 1 : 0) {
            case 0:
                switch (result <= 0 ? 6 : 92) {
                    case 6:
                        return true;
                    default:
                        break;
                }
                break;
            default:
                try {
                    ((ZeroOrBelowOperator) null).superHashCode();
                    if (result <= 0) {
                        return true;
                    }
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        // Reached only for a positive result; this counter step leaves the false outcome
        // unchanged.
        int next = callCounter + 69;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            try {
                ((ZeroOrBelowOperator) null).superHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Both branches decode the same two-char literal and differ only in the length argument built
     * around the TextUtils.indexOf call.
     */
    @Override
    public final String getOperator() {
        int unused = 2 % 2;
        int counter = callCounter + 87;
        stateIndex = counter % 128;
        String symbol;
        switch (counter % 2 == 0 ? 24 : 25) {
            case 25:
                symbol = decodeString("\u3ee1\uce47", 2 - TextUtils.indexOf("", "", 0)).intern();
                break;
            default:
                symbol = decodeString("\u3ee1\uce47", 5 + TextUtils.indexOf("", "", 0)).intern();
                break;
        }
        return symbol;
    }

    // Decodes an obfuscated string literal and keeps the first characters.
    private static String decodeString(String message, int nonce) {
        Object chars = message;
        if (chars != null) {
            chars = ((String) chars).toCharArray();
        }
        char[] data = (char[]) chars;
        int outLength = nonce;
        String decoded;
        // Only one decode runs at a time, here or in EqualityOperator, since both reset and
        // advance BlockCipherState.index.
        synchronized (BlockCipherState.lock) {
            char[] result = new char[data.length];
            BlockCipherState.index = 0;
            char[] temp = new char[2];
            while (BlockCipherState.index < data.length) {
                temp[0] = data[BlockCipherState.index];
                // Reads chars in pairs, so the input length must be even; this literal is exactly
                // one pair.
                temp[1] = data[BlockCipherState.index + 1];
                int step = 58224;
                // Each round updates the second char from the first, then the first from the
                // just-updated second, so these two lines must keep their order.
                for (int n = 0; n < 16; n++) {
                    temp[1] -= temp[0] + step ^ (temp[0] << 4) + key0 ^ (temp[0] >>> 5) + key1;
                    temp[0] -= temp[1] + step ^ (temp[1] << 4) + key2 ^ (temp[1] >>> 5) + key3;
                    step -= 40503;
                }
                result[BlockCipherState.index] = temp[0];
                result[BlockCipherState.index + 1] = temp[1];
                BlockCipherState.index += 2;
            }
            // Keeps the first outLength chars; outLength must lie between 0 and data.length.
            decoded = new String(result, 0, outLength);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
