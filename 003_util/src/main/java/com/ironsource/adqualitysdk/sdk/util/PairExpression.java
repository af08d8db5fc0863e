/*
 * Base class for nodes that pair a left and a right operand, with equality and hashing over that
 * pair and a toString that prints left, a decoded separator, right and a decoded closing string.
 * decodeChars rebuilds those strings with a 16-round Feistel scheme over 32-bit halves, driven by
 * an 18-entry subkey array and the FeistelState helpers in CipherState. Each decode runs under the
 * CipherState lock because its working values live in static fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

public abstract class PairExpression extends Expression {
    private final Expression leftOperand;
    private final Expression rightOperand;
    // Round subkeys of the string cipher.
    private static int[] cipherKeys;
    // Opaque branch counters; they keep the guarded branches unreachable.
    private static int opaqueCounter = 0;
    private static int opaqueState = 1;

    static {
        cipherKeys = new int[18];
    }

    /**
     * Package-private, so only classes in this package can build these nodes.
     */
    PairExpression(Expression leftOperand, Expression rightOperand) {
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    /**
     * Returns the operand the constructor received first; it also advances the static counters
     * shared by all instances.
     */
    final Expression getLeft() {
        int zero = 2 % 2;
        int step = opaqueState + 89;
        opaqueCounter = step % 128;
        Expression expression;
        switch (step % 2 != 0 ? 40 : 84) {
            case 84:
                expression = this.leftOperand;
                break;
            default:
                expression = this.leftOperand;
                try {
                    ((PairExpression) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int step2 = opaqueCounter + 87;
        opaqueState = step2 % 128;
        if (step2 % 2 == 0) {}
        return expression;
    }

    /**
     * Returns the operand the constructor received second.
     */
    final Expression getRight() {
        int zero = 2 % 2;
        int step = opaqueState + 41;
        opaqueCounter = step % 128;
        Expression expression;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                expression = this.rightOperand;
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                expression = this.rightOperand;
                break;
        }
        int step2 = opaqueState + 77;
        opaqueCounter = step2 % 128;
        if (step2 % 2 != 0) {}
        return expression;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        // Unlike BinaryExpression, this calls toString on the operands directly, so a null operand
        // throws NullPointerException here. Color.red(0) is 0, so the closing string has length 1;
        // the separator length is 1 for any touch slop below 256.
        String sb = new StringBuilder().append(getLeft().toString()).append(decodeChars(new int[]{-1818049716, -461078107}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).append(getRight().toString()).append(decodeChars(new int[]{-204645904, 125839984}, 1 - Color.red(0)).intern()).toString();
        int step = opaqueCounter + 1;
        opaqueState = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 1:
                return sb;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return sb;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            switch (getClass() != obj.getClass() ? 42 : 81) {
                case 42:
                    break;
                default:
                    {
                        PairExpression pairExpression = (PairExpression) obj;
                        // Leaving this block through break leftCheck means the left operands
                        // matched, so the check moves on to the right pair; falling out of the
                        // switch reaches the return false below.
                        leftCheck: {
                            switch (this.leftOperand != null ? 1 : 0) {
                                case 1:
                                    if (!this.leftOperand.equals(pairExpression.leftOperand)) {
                                        int step = opaqueCounter + 75;
                                        opaqueState = step % 128;
                                        if (step % 2 == 0) {}
                                        int zero2 = 2 % 2;
                                        break;
                                    }
                                    break leftCheck;
                                default:
                                    switch (pairExpression.leftOperand != null ? 97 : 34) {
                                        case 34:
                                            break leftCheck;
                                        default:
                                            return false;
                                    }
                            }
                            return false;
                        }
                        // The left pair has matched here, so the result rests on the right pair
                        // alone.
                        if (this.rightOperand != null) {
                            return this.rightOperand.equals(pairExpression.rightOperand);
                        }
                        switch (pairExpression.rightOperand == null ? 82 : 27) {
                            case 27:
                                {
                                    int step = opaqueCounter + 59;
                                    opaqueState = step % 128;
                                    switch (step % 2 == 0 ? 0 : 1) {
                                        case 1:
                                            return false;
                                        default:
                                            try {
                                                ((PairExpression) null).superHashCode();
                                                return false;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                    }
                                }
                            default:
                                return true;
                        }
                    }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = opaqueCounter + 9;
        opaqueState = step % 128;
        int leftHash;
        // break nonNull goes on to hash the left operand, while break computed keeps leftHash at 0
        // for a null left operand.
        computed: {
            nonNull: {
                if (step % 2 == 0) {
                    Expression expression = this.leftOperand;
                    try {
                        ((PairExpression) null).superHashCode();
                        if (expression != null) {
                            break nonNull;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    switch (this.leftOperand != null ? 21 : 61) {
                        case 61:
                            break;
                        default:
                            break nonNull;
                    }
                }
                leftHash = 0;
                int zero2 = 2 % 2;
                break computed;
            }
            leftHash = this.leftOperand.hashCode();
        }
        int copy = leftHash;
        int scaled = leftHash * 31;
        int hashCode;
        if (this.rightOperand != null) {
            int step2 = opaqueCounter + 63;
            opaqueState = step2 % 128;
            switch (step2 % 2 == 0 ? 49 : 1) {
                case 49:
                    hashCode = this.rightOperand.hashCode();
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    hashCode = this.rightOperand.hashCode();
                    break;
            }
            int step3 = opaqueState + 125;
            opaqueCounter = step3 % 128;
            if (step3 % 2 != 0) {}
            int zero2 = 2 % 2;
        } else {
            hashCode = 0;
        }
        return scaled + hashCode;
    }

    // Decodes an obfuscated string literal with a 16-round block cipher.
    private static String decodeChars(int[] array, int length) {
        String result;
        // CipherState holds the block halves and the index as static fields; the lock keeps
        // concurrent decodes from overwriting each other's halves.
        synchronized (CipherState.lock) {
            char[] cArr2 = new char[4];
            // Each input int yields two output chars, and each loop step consumes two ints, so the
            // array needs an even length or index + 1 runs past its end.
            char[] cArr3 = new char[array.length << 1];
            // Cloning gives each call its own copy of the keys, so the reordering done by
            // reverseKeys never touches the static cipherKeys.
            int[] keys = (int[]) cipherKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < array.length) {
                // Each int is split into its high and low 16-bit halves and rebuilt into two
                // 32-bit words, left from the first int and right from the second.
                cArr2[0] = (char) (array[CipherState.index] >> 16);
                cArr2[1] = (char) array[CipherState.index];
                cArr2[2] = (char) (array[CipherState.index + 1] >> 16);
                cArr2[3] = (char) array[CipherState.index + 1];
                CipherState.left = (cArr2[0] << 16) + cArr2[1];
                CipherState.right = (cArr2[2] << 16) + cArr2[3];
                CipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // One round: XOR left with this round's key, pass it through feistel, XOR the
                    // result into right, then swap the halves.
                    CipherState.right = CipherState.feistel(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the swap from the last round, then XORs right with key 16 and left with
                // key 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int[] pair = {CipherState.left, CipherState.right};
                // Splits both words back into four chars, high half first, in the same order they
                // were read.
                cArr2[0] = (char) (CipherState.left >>> 16);
                cArr2[1] = (char) CipherState.left;
                cArr2[2] = (char) (CipherState.right >>> 16);
                cArr2[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                cArr3[CipherState.index << 1] = cArr2[0];
                cArr3[(CipherState.index << 1) + 1] = cArr2[1];
                cArr3[(CipherState.index << 1) + 2] = cArr2[2];
                cArr3[(CipherState.index << 1) + 3] = cArr2[3];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, which drops padding from the last block; a
            // length above twice the array length throws.
            result = new String(cArr3, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
