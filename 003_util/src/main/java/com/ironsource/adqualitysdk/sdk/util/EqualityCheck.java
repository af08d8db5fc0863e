/*
 * Reports equality through the three ComparisonExpression hooks (a zero ordering result,
 * String.equals, or reference identity for other objects), and decodes its operator text by a
 * per-position XOR under the CipherState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

/**
 * An Expression which checks if the left and right operands are equal.
 */
public final class EqualityCheck extends ComparisonExpression {
    public EqualityCheck(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    final boolean compareOrdering(int n) {
        if (n == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    final boolean compareStrings(String s1, String s2) {
        // Throws NullPointerException when s1 is null; a null s2 just yields false.
        return s1.equals(s2);
    }

    @Override
    final boolean compareObjects(Object o1, Object o2) {
        // Identity, not equals: two distinct Integer objects that both hold 5 compare false.
        if (o1 != o2) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String getOperator() {
        return decryptString("\u29eb\u1114", 14591 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    }

    private static long key = 6842658195598748118L;

    // Decodes an obfuscated string constant.
    private static String decryptString(String encrypted, int offset) {
        char[] encryptedString = (encrypted != null) ? encrypted.toCharArray() : null;
        int seed = offset;
        synchronized (CipherState2.lock) {
            CipherState2.seed = seed;
            char[] cArr = new char[encryptedString.length];
            CipherState2.index = 0;

            while (CipherState2.index < encryptedString.length) {
                // Each char is XORed with index times seed and with key, then cut to 16 bits; the
                // lock stops another thread from changing the shared CipherState2 index and seed
                // mid-loop.
                cArr[CipherState2.index] = (char) (encryptedString[CipherState2.index] ^
                        CipherState2.index * CipherState2.seed ^ EqualityCheck.key);

                CipherState2.index++;
            }

            return new String(cArr);
        }
    }
}
