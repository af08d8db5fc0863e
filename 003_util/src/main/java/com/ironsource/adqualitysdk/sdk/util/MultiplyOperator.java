package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class MultiplyOperator extends ExpressionOperation {
    private static char[] state;
    private static char gridSize;
    // Counters that drive the opaque branch predicates.
    private static int callCounter = 0;
    private static int stateIndex = 1;

    static {
        gridSize = '\u0001';
        state = new char[]{'*'};
    }

    public MultiplyOperator(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int unused = 2 % 2;
        int counter = stateIndex + 85;
        callCounter = counter % 128;
        doubleResult: {
            if (counter % 2 != 0) {
                boolean leftIsDouble = left instanceof Double;
                try {
                    int trap = 42 / 0;
                    if (leftIsDouble) {
                        break doubleResult;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                switch (!(left instanceof Double) ? 0 : 8) {
                    case 0:
                        break;
                    default:
                        break doubleResult;
                }
            }
            switch (right instanceof Double ? 0 : 1) {
                case 1:
                    {
                        longResult: {
                            if (!(left instanceof Long)) {
                                int next = callCounter + 109;
                                stateIndex = next % 128;
                                switch (next % 2 == 0 ? 31 : 12) {
                                    case 31:
                                        {
                                            boolean rightIsLong = right instanceof Long;
                                            int branch;
                                            try {
                                                int trap = 78 / 0;
                                                branch = rightIsLong ? 1 : 0;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                            switch (branch) {
                                                case 1:
                                                    break longResult;
                                                default:
                                                    return left.intValue() * right.intValue();
                                            }
                                        }
                                    default:
                                        if (right instanceof Long) {
                                            break longResult;
                                        }
                                        break;
                                }
                                return left.intValue() * right.intValue();
                            }
                        }
                        Long product = left.longValue() * right.longValue();
                        int last = stateIndex + 61;
                        callCounter = last % 128;
                        if (last % 2 != 0) {}
                        return product;
                    }
                default:
                    break;
            }
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String getOperator() {
        int unused = 2 % 2;
        int counter = stateIndex + 7;
        callCounter = counter % 128;
        if (counter % 2 != 0) {}
        int width = 1 - (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String symbol = decodeSymbol(width, "y", (byte) (80 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
        int next = callCounter + 123;
        stateIndex = next % 128;
        if (next % 2 == 0) {}
        return symbol;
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
}
