/*
 * Computes a remainder with Java's % operator, choosing the arithmetic type from the operands:
 * double if either is a Double, otherwise long if either is a Long, otherwise int. calculate and
 * getOperator advance two shared static counters kept in 0 to 127 and branch on their parity.
 * getOperator's symbol comes from decodeSymbol, which XORs each char with its index times a salt
 * and with a fixed long key.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class ModuloOperator extends ExpressionOperation {
    private static long xorKey;
    // Counters that drive the opaque branch predicates.
    private static int callCounter = 0;
    private static int stateIndex = 1;

    static {
        xorKey = -1491163008681807620L;
    }

    public ModuloOperator(Expression left, Expression right) {
        super(left, right);
    }

    /**
     * Worked cases: 7.5 and 2 give the Double 1.5; 7L and 3 give the Long 1; Integers -7 and 3
     * give -1, since the sign follows the dividend. A Float meeting no Double or Long is cut to
     * int first, so 7.9f and 2 give 1. A zero int or long divisor throws ArithmeticException; the
     * double path yields NaN.
     */
    @Override
    public final Number calculate(Number left, Number right) {
        int unused = 2 % 2;
        switch (!(left instanceof Double) ? 8 : 71) {
            case 71:
                break;
            default:
                {
                    int counter = stateIndex + 71;
                    callCounter = counter % 128;
                    if (counter % 2 != 0) {
                        boolean rightIsDouble = right instanceof Double;
                        int branch;
                        try {
                            int length = ((Object[]) null).length;
                            branch = rightIsDouble ? 31 : 93;
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (branch) {
                            case 31:
                                return left.doubleValue() % right.doubleValue();
                            default:
                                break;
                        }
                    } else if (right instanceof Double) {
                        break;
                    }
                    switch (!(left instanceof Long) ? 15 : 29) {
                        case 15:
                            {
                                int next = callCounter + 75;
                                stateIndex = next % 128;
                                if (next % 2 == 0) {}
                                // A Long on the right widens the pair to long even when left is
                                // not a Long.
                                if (right instanceof Long) {
                                    break;
                                }
                                Integer remainder = left.intValue() % right.intValue();
                                int last = stateIndex + 95;
                                callCounter = last % 128;
                                if (last % 2 != 0) {}
                                return remainder;
                            }
                        default:
                            break;
                    }
                    return left.longValue() % right.longValue();
                }
        }
        return left.doubleValue() % right.doubleValue();
    }

    /**
     * In the second branch the salt is 42209 whenever the key repeat delay is below 65536, because
     * the shift then yields 0.
     */
    @Override
    public final String getOperator() {
        int unused = 2 % 2;
        int counter = stateIndex + 95;
        callCounter = counter % 128;
        String symbol;
        switch (counter % 2 != 0 ? 0 : 1) {
            case 0:
                symbol = decodeSymbol("\u70d9", 42209 / (ViewConfiguration.getKeyRepeatDelay() - 123)).intern();
                break;
            default:
                symbol = decodeSymbol("\u70d9", 42209 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
                break;
        }
        return symbol;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeSymbol(String cipherText, int salt) {
        Object chars = cipherText;
        if (chars != null) {
            chars = ((String) chars).toCharArray();
        }
        char[] data = (char[]) chars;
        int factor = salt;
        String decoded;
        // Every call rewrites the static XorCipherState multiplier and index, so the lock keeps
        // concurrent decodes from mixing them.
        synchronized (XorCipherState.lock) {
            XorCipherState.multiplier = factor;
            char[] result = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < data.length) {
                // The cast to char keeps only the low 16 bits of the long key and product; at
                // index 0 the product is 0, so the first char is XORed with the key alone.
                result[XorCipherState.index] = (char) (int) (data[XorCipherState.index] ^ XorCipherState.index * XorCipherState.multiplier ^ xorKey);
                XorCipherState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
