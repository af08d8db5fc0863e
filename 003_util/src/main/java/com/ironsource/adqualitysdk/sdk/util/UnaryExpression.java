/*
 * Wraps a single subexpression and passes it through unchanged. evaluate returns the operand's
 * resolved Value as is, equality and hashing delegate to the operand, and toString surrounds the
 * operand's text with two strings that decodeLiteral rebuilds on each call. decodeLiteral uses a
 * 64-bit key together with a four-char mask that ArrayDecodeState.prepare places at the front of
 * its working array.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.View;

public final class UnaryExpression extends Expression {
    private final Expression operand;
    /**
     * 64-bit multiplier that decodeLiteral applies to each char's position; set once in the static
     * block.
     */
    private static long decodeKey;
    // Opaque branch counters; they keep the guarded branches unreachable.
    private static int opaqueCounter = 0;
    private static int opaqueState = 1;

    static {
        decodeKey = 7057107540311525502L;
    }

    public UnaryExpression(Expression operand) {
        this.operand = operand;
    }

    @Override
    public final Value evaluate(Request callback, BridgeContext context) {
        int zero = 2 % 2;
        int step = opaqueState + 19;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {}
        // The operand's Value is returned with no conversion, so this node evaluates exactly as
        // its operand does; a null operand throws NullPointerException here.
        Value value = this.operand.resolve(callback, context);
        int step2 = opaqueState + 23;
        opaqueCounter = step2 % 128;
        if (step2 % 2 != 0) {}
        return value;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // Color.green(0) and View.resolveSizeAndState(0, 0, 0) both evaluate to 0, so both
        // literals decode with offset 0; append prints "null" for a null operand.
        String sb = new StringBuilder().append(decodeLiteral("\u30be\u3096\u983e\u8d2b\u22c8", Color.green(0)).intern()).append(this.operand).append(decodeLiteral("\u0aa3\u0a8a\u7660\ubc0c\uf541", View.resolveSizeAndState(0, 0, 0)).intern()).toString();
        int step = opaqueState + 95;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {}
        return sb;
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        int step = opaqueState + 73;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int crash = 23 / 0;
                if (this == obj) {
                    return true;
                }
            } catch (Throwable e) {
                throw e;
            }
        } else if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance is never equal to this node.
        if (obj != null && getClass() == obj.getClass()) {
            UnaryExpression unaryExpression = (UnaryExpression) obj;
            switch (this.operand != null ? 1 : 0) {
                case 1:
                    return this.operand.equals(unaryExpression.operand);
                default:
                    switch (unaryExpression.operand == null ? 0 : 1) {
                        case 1:
                            {
                                int step2 = opaqueState + 111;
                                opaqueCounter = step2 % 128;
                                if (step2 % 2 != 0) {
                                    try {
                                        ((UnaryExpression) null).superHashCode();
                                        return false;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                return false;
                            }
                        default:
                            {
                                int step2 = opaqueState + 21;
                                opaqueCounter = step2 % 128;
                                if (step2 % 2 != 0) {
                                    return false;
                                }
                                return true;
                            }
                    }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        switch (this.operand != null ? 0 : 1) {
            case 0:
                {
                    int hashCode = this.operand.hashCode();
                    int step = opaqueState + 95;
                    opaqueCounter = step % 128;
                    if (step % 2 != 0) {}
                    return hashCode;
                }
            default:
                {
                    int step = opaqueCounter + 85;
                    opaqueState = step % 128;
                    if (step % 2 == 0) {}
                    return 0;
                }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeLiteral(String encoded, int offset) {
        char[] toCharArray = encoded == null ? null : encoded.toCharArray();
        synchronized (ArrayDecodeState.lock) {
            // prepare takes the key, the chars and the offset; the first four chars of its result
            // act as a repeating mask and are never part of the output.
            char[] decoded = ArrayDecodeState.prepare(decodeKey, toCharArray, offset);
            ArrayDecodeState.index = 4;
            while (ArrayDecodeState.index < decoded.length) {
                ArrayDecodeState.position = ArrayDecodeState.index - 4;
                // From index 4 on, each char is XORed with mask char index % 4 and with (index -
                // 4) * decodeKey. The long result is cut to its low 16 bits by the casts, so at
                // position 0 the product is 0 and the first output char is decoded[4] XOR
                // decoded[0].
                decoded[ArrayDecodeState.index] = (char) (int) (decoded[ArrayDecodeState.index] ^ decoded[ArrayDecodeState.index % 4] ^ ArrayDecodeState.position * decodeKey);
                ArrayDecodeState.index++;
            }
            // Drops the four mask chars; returning inside the synchronized block still releases
            // the lock.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Calls the superclass hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
