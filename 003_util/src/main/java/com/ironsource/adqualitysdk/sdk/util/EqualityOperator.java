/*
 * Evaluates an inequality-style test between two operands: a non-zero ordering result, strings
 * that differ by equals, or two distinct object references each give true, while zero, equal
 * strings or the same reference give false. The overridden methods advance the two shared static
 * counters, kept in 0 to 127, and branch on the parity of each sum; the branches that return
 * agree. getOperator gets its symbol from decodeSymbol, a 16-round pairwise decryption using the
 * four static keys.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class EqualityOperator extends ComparisonExpression {
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    // Counters that drive the opaque branch predicates.
    private static int callCounter = 0;
    private static int stateIndex = 1;

    static {
        // The keys are fixed once at class load and read only by decodeSymbol: key0 and key1 feed
        // the second char of each pair, key2 and key3 the first.
        key0 = '\u3590';
        key3 = '\u1a71';
        key1 = '\u6607';
        key2 = '\u4620';
    }

    public EqualityOperator(Expression right, Expression left) {
        super(right, left);
    }

    /**
     * Only whether result is zero matters here: 0 returns false, and any other value, such as -1
     * or 5, reaches the final return true.
     */
    @Override
    final boolean compareOrdering(int result) {
        int unused = 2 % 2;
        int counter = callCounter + 71;
        stateIndex = counter % 128;
        switch (counter % 2 == 0 ? 1 : 0) {
            case 1:
                {
                    int branch;
                    try {
                        int length = ((Object[]) null).length;
                        branch = result != 0 ? 58 : 43;
                    } catch (Throwable e) {
                        throw e;
                    }
                    switch (branch) {
                        case 58:
                            break;
                        default:
                            return false;
                    }
                    break;
                }
            default:
                switch (result != 0 ? 52 : 80) {
                    case 80:
                        return false;
                    default:
                        break;
                }
                break;
        }
        int next = callCounter + 123;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = 13 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * String.equals compares content and case, so "a" against "a" gives false and "a" against "A"
     * gives true; a null rightStr simply counts as different.
     */
    @Override
    final boolean compareStrings(String leftStr, String rightStr) {
        int unused = 2 % 2;
        switch (!leftStr.equals(rightStr) ? 20 : 63) {
            case 63:
                return false;
            default:
                {
                    int counter = callCounter + 61;
                    stateIndex = counter % 128;
                    boolean differs;
                    // Both parity cases set differs to true, so this counter step never changes
                    // the result.
                    switch (counter % 2 == 0 ? 1 : 0) {
                        case 0:
                            differs = true;
                            break;
                        default:
                            differs = true;
                            break;
                    }
                    int next = stateIndex + 7;
                    callCounter = next % 128;
                    if (next % 2 != 0) {}
                    return differs;
                }
        }
    }

    /**
     * Uses reference != rather than equals, so two separately built equal strings give true, the
     * same instance gives false, and two nulls give false.
     */
    @Override
    final boolean compareObjects(Object leftObj, Object rightObj) {
        int unused = 2 % 2;
        int counter = stateIndex + 51;
        callCounter = counter % 128;
        if (counter % 2 != 0) {}
        switch (leftObj != rightObj ? 0 : 1) {
            case 1:
                return false;
            default:
                {
                    int next = callCounter + 77;
                    stateIndex = next % 128;
                    switch (next % 2 == 0 ? 14 : 1) {
                        case 14:
                            try {
                                ((EqualityOperator) null).superHashCode();
                                return true;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return true;
                    }
                }
        }
    }

    /**
     * The length is 2 minus the fling velocity shifted right by 16, which is 2 for any velocity
     * below 65536; intern makes repeated calls return one String instance.
     */
    @Override
    public final String getOperator() {
        int unused = 2 % 2;
        int counter = stateIndex + 107;
        callCounter = counter % 128;
        if (counter % 2 != 0) {}
        String symbol = decodeSymbol("\u80cb\u55e9", 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        int next = callCounter + 1;
        stateIndex = next % 128;
        switch (next % 2 == 0 ? 47 : 32) {
            case 47:
                try {
                    int length = ((Object[]) null).length;
                    return symbol;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return symbol;
        }
    }

    // Decodes an obfuscated string literal and keeps the first characters.
    private static String decodeSymbol(String input, int keyNum) {
        Object chars = input;
        if (chars != null) {
            chars = ((String) chars).toCharArray();
        }
        char[] data = (char[]) chars;
        int outLength = keyNum;
        String decoded;
        // The lock guards the static BlockCipherState.index, which this class and
        // ZeroOrBelowOperator both reset and advance.
        synchronized (BlockCipherState.lock) {
            char[] result = new char[data.length];
            BlockCipherState.index = 0;
            char[] temp = new char[2];
            while (BlockCipherState.index < data.length) {
                temp[0] = data[BlockCipherState.index];
                temp[1] = data[BlockCipherState.index + 1];
                // 58224 equals 16 × 40503 modulo 65536, so after sixteen rounds step's low 16 bits
                // are back to 0; only those bits survive the narrowing to char.
                int step = 58224;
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
