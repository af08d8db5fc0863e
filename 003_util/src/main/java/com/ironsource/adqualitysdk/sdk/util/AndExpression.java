/*
 * Implements logical AND over two subexpressions. evaluate resolves the right operand first and
 * the left one only when the right is true, and returns the result as a new Value. getOperator
 * supplies the symbol that BinaryExpression.toString prints between the operands; decodeSymbol
 * rebuilds that symbol on each call from a two-char input and four static key chars.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class AndExpression extends BinaryExpression {
    /**
     * Key words for decodeSymbol, set once in the static block: charKeyC and charKeyD feed the
     * update of the second char of each pair, and charKeyA and charKeyB the first.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    // Opaque branch counters; they keep the guarded branches unreachable.
    private static int opaqueCounter = 0;
    private static int opaqueState = 1;

    static {
        charKeyC = '\u505a';
        charKeyB = '\u3655';
        charKeyD = '\ua6df';
        charKeyA = '\ufe95';
    }

    public AndExpression(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        // Java's && short-circuits, so a false right operand means the left one is never resolved.
        return new Value(getRight().resolve(request, scope).asBoolean() && getLeft().resolve(request, scope).asBoolean());
    }

    @Override
    public final String getOperator() {
        int zero = 2 % 2;
        int step = opaqueState + 111;
        opaqueCounter = step % 128;
        String intern;
        switch (step % 2 != 0 ? 63 : 3) {
            case 63:
                intern = decodeSymbol("\u03f3\ua437", 4 / (ViewConfiguration.getMaximumFlingVelocity() - 101)).intern();
                break;
            default:
                // The length passed is 2 plus the maximum fling velocity shifted right 16 bits,
                // which is 2 for any velocity below 65536, matching the two chars this input
                // decodes to.
                intern = decodeSymbol("\u03f3\ua437", 2 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
                break;
        }
        return intern;
    }

    // Decodes an obfuscated string literal with a TEA-style cipher.
    private static String decodeSymbol(String encoded, int length) {
        char[] toCharArray = encoded == null ? null : encoded.toCharArray();
        String result;
        synchronized (DecodeState.lock) {
            // Chars are read in pairs, so the input needs an even length; a null input gives a
            // null array and fails at this line.
            char[] decoded = new char[toCharArray.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            while (DecodeState.index < toCharArray.length) {
                pair[0] = toCharArray[DecodeState.index];
                pair[1] = toCharArray[DecodeState.index + 1];
                // Each pair runs 16 rounds: the round sum starts at 58224 and drops by 40503 per
                // round, and all char arithmetic wraps modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + charKeyC ^ (pair[0] >>> 5) + charKeyD;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + charKeyA ^ (pair[1] >>> 5) + charKeyB;
                    sum -= 40503;
                }
                decoded[DecodeState.index] = pair[0];
                decoded[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Only the first length chars are kept; a length above the decoded size throws.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
