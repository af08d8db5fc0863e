package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.View;

public final class SubtractOperator extends ExpressionOperation {
    private static char[] state;
    private static char gridSize;
    // Counters that drive the opaque branch predicates.
    private static int callCounter = 0;
    private static int stateIndex = 1;

    static {
        gridSize = '\u0001';
        state = new char[]{'-'};
    }

    public SubtractOperator(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int unused = 2 % 2;
        int counter = callCounter + 57;
        stateIndex = counter % 128;
        doubleResult: {
            if (counter % 2 == 0) {
                boolean leftIsDouble = left instanceof Double;
                try {
                    ((SubtractOperator) null).superHashCode();
                    if (leftIsDouble) {
                        break doubleResult;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            } else if (left instanceof Double) {
                break doubleResult;
            }
            switch (right instanceof Double ? 92 : 34) {
                case 92:
                    break;
                default:
                    {
                        if (!(left instanceof Long)) {
                            switch (right instanceof Long ? 1 : 0) {
                                case 1:
                                    break;
                                default:
                                    return left.intValue() - right.intValue();
                            }
                        }
                        Long difference = left.longValue() - right.longValue();
                        int next = callCounter + 53;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return difference;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return difference;
                    }
            }
        }
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String getOperator() {
        int unused = 2 % 2;
        int counter = callCounter + 37;
        stateIndex = counter % 128;
        String symbol;
        switch (counter % 2 == 0 ? 11 : 19) {
            case 19:
                symbol = decodeSymbol(1 - Color.red(0), "\u0092", (byte) (101 - View.resolveSizeAndState(0, 0, 0))).intern();
                break;
            default:
                symbol = decodeSymbol(1 - Color.red(1), "\u0092", (byte) (25 >>> View.resolveSizeAndState(0, 0, 1))).intern();
                break;
        }
        int next = callCounter + 105;
        stateIndex = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return symbol;
            default:
                try {
                    int trap = 1 / 0;
                    return symbol;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes an obfuscated string literal using a digraph substitution table.
    private static String decodeSymbol(int length, String cipherText, byte shift) {
        Object chars = cipherText;
        if (chars != null) {
            chars = ((String) chars).toCharArray();
        }
        char[] data = (char[]) chars;
        int outLength = length;
        char[] input = data;
        byte shiftValue = shift;
        String decoded;
        synchronized (DigraphCipherState.lock) {
            char[] table = state;
            int size = outLength;
            char grid = gridSize;
            byte offset = shiftValue;
            char[] source = input;
            char[] result = new char[size];
            if (size % 2 != 0) {
                size--;
                result[size] = (char) (source[size] - offset);
            }
            if (size > 1) {
                DigraphCipherState.index = 0;
                while (DigraphCipherState.index < size) {
                    DigraphCipherState.charA = source[DigraphCipherState.index];
                    DigraphCipherState.charB = source[DigraphCipherState.index + 1];
                    if (DigraphCipherState.charA == DigraphCipherState.charB) {
                        result[DigraphCipherState.index] = (char) (DigraphCipherState.charA - offset);
                        result[DigraphCipherState.index + 1] = (char) (DigraphCipherState.charB - offset);
                    } else {
                        DigraphCipherState.rowA = DigraphCipherState.charA / grid;
                        DigraphCipherState.colA = DigraphCipherState.charA % grid;
                        DigraphCipherState.rowB = DigraphCipherState.charB / grid;
                        DigraphCipherState.colB = DigraphCipherState.charB % grid;
                        if (DigraphCipherState.colA == DigraphCipherState.colB) {
                            DigraphCipherState.rowA = (DigraphCipherState.rowA + grid - 1) % grid;
                            DigraphCipherState.rowB = (DigraphCipherState.rowB + grid - 1) % grid;
                            int first = DigraphCipherState.rowA * grid + DigraphCipherState.colA;
                            int second = DigraphCipherState.rowB * grid + DigraphCipherState.colB;
                            result[DigraphCipherState.index] = table[first];
                            result[DigraphCipherState.index + 1] = table[second];
                        } else if (DigraphCipherState.rowA == DigraphCipherState.rowB) {
                            DigraphCipherState.colA = (DigraphCipherState.colA + grid - 1) % grid;
                            DigraphCipherState.colB = (DigraphCipherState.colB + grid - 1) % grid;
                            int first = DigraphCipherState.rowA * grid + DigraphCipherState.colA;
                            int second = DigraphCipherState.rowB * grid + DigraphCipherState.colB;
                            result[DigraphCipherState.index] = table[first];
                            result[DigraphCipherState.index + 1] = table[second];
                        } else {
                            int first = DigraphCipherState.rowA * grid + DigraphCipherState.colB;
                            int second = DigraphCipherState.rowB * grid + DigraphCipherState.colA;
                            result[DigraphCipherState.index] = table[first];
                            result[DigraphCipherState.index + 1] = table[second];
                        }
                    }
                    DigraphCipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
