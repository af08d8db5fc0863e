/*
 * Divides two numbers for the expression tree, with the result type set by the operand types, and
 * supplies its operator text by XOR-decoding a constant under the CipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

public final class DivisionOperation extends ExpressionOperation {
    public DivisionOperation(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Number calculate(Number aLeft, Number aRight) {
        // A Double on either side gives floating division (7.0 / 2 = 3.5); otherwise a Long gives
        // long division, and all else, Float included, is cut to int, so 7 / 2 = 3.
        if (aLeft instanceof Double || aRight instanceof Double) {
            return aLeft.doubleValue() / aRight.doubleValue();
        }
        if (aLeft instanceof Long || aRight instanceof Long) {
            return aLeft.longValue() / aRight.longValue();
        }
        return aLeft.intValue() / aRight.intValue();
    }

    @Override
    public final String getOperator() {
        return decryptString("\uff80\uffaf\u71da\u14d5\ufc6e", 1 + TextUtils.indexOf("", "")).intern();
    }

    private static long key = -5454280642948135403L;

    // Decodes an obfuscated string constant.
    private static String decryptString(String s, int startIndex) {
        char[] encryptedChars = (s != null) ? s.toCharArray() : null;
        int i = startIndex;
        synchronized (CipherState.LOCK) {
            char[] cArr = CipherState.shuffle(key, encryptedChars, i);
            CipherState.index = 4;
            while (CipherState.index < cArr.length) {
                CipherState.flagB = CipherState.index - 4;
                // Positions 0 to 3 are never rewritten, so they act as a repeating key: each later
                // char is XORed with cArr[index % 4] and with (index - 4) * key cut to 16 bits,
                // and only the chars after them are returned.
                cArr[CipherState.index] = (char) (cArr[CipherState.index] ^ cArr[CipherState.index % 4]
                        ^ CipherState.flagB * key);
                CipherState.index++;
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }
}
