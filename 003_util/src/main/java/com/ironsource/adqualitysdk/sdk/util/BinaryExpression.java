/*
 * Base class for two-operand expression nodes. It stores a right and a left operand, exposes them
 * to subclasses such as AndExpression and ComparisonExpression for their evaluate methods, and
 * defines equality and hashing over the operand pair. toString prints right, a separator, the
 * subclass symbol from getOperator, another separator, then left. decodeString rebuilds both
 * separators on each call from static parameters and a table, holding the DecryptState lock while
 * its loop state lives in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends Expression {
    /**
     * Operands are fixed at construction and may be null; the constructor stores its first
     * argument in right and its second in left.
     */
    private final Expression right;
    private final Expression left;
    // Parameters of the string decoder.
    private static int baseOffset;
    private static int lengthDelta;
    private static int charOffset;
    private static byte[] byteTable;
    private static short[] shortTable;
    // Opaque branch counters; they keep the guarded branches unreachable.
    private static int opaqueCounter = 0;
    private static int opaqueState = 1;

    static {
        // baseOffset is added to tableIndex to index the table, lengthDelta is added to
        // lengthOffset to give the output length, and charOffset is added to firstChar to give the
        // first output char.
        baseOffset = -1260101218;
        lengthDelta = 2;
        charOffset = -2108541867;
        byteTable = new byte[]{0};
    }

    public BinaryExpression(Expression right, Expression left) {
        this.right = right;
        this.left = left;
    }

    /**
     * Returns the operand the constructor received first; like most methods here, it also advances
     * the static counters, which all instances share.
     */
    public final Expression getRight() {
        int zero = 2 % 2;
        int step = opaqueCounter + 51;
        opaqueState = step % 128;
        Expression expression;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                expression = this.right;
                break;
            default:
                expression = this.right;
                try {
                    ((BinaryExpression) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int step2 = opaqueCounter + 41;
        opaqueState = step2 % 128;
        switch (step2 % 2 == 0 ? 87 : 58) {
            case 58:
                return expression;
            default:
                try {
                    int crash = 93 / 0;
                    return expression;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the operand the constructor received second.
     */
    public final Expression getLeft() {
        int zero = 2 % 2;
        int step = opaqueCounter + 125;
        opaqueState = step % 128;
        Expression expression;
        switch (step % 2 == 0 ? 0 : 1) {
            case 1:
                expression = this.left;
                break;
            default:
                expression = this.left;
                try {
                    ((BinaryExpression) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return expression;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        // StringBuilder.append(Object) prints "null" for a null operand, so toString works on
        // partly built nodes; getOperator and both decodes run again on every call, and intern
        // returns the pooled instance of each separator.
        String sb = new StringBuilder().append(this.right).append(decodeString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 2108541899 + View.getDefaultSize(0, 0), -1 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1260101218 - ExpandableListView.getPackedPositionGroup(0L), (byte) TextUtils.indexOf("", "", 0)).intern()).append(getOperator()).append(decodeString((short) (-1 - MotionEvent.axisFromString("")), 2108541899 - ExpandableListView.getPackedPositionGroup(0L), -1 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 1260101218 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (1 + TextUtils.lastIndexOf("", '0', 0, 0))).intern()).append(this.left).toString();
        int step = opaqueState + 101;
        opaqueCounter = step % 128;
        switch (step % 2 != 0 ? 58 : 27) {
            case 27:
                return sb;
            default:
                try {
                    int crash = 13 / 0;
                    return sb;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Symbol text each subclass supplies for toString.
     */
    public abstract String getOperator();

    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            int step = opaqueCounter + 119;
            opaqueState = step % 128;
            if (step % 2 == 0) {}
            return true;
        }
        // getClass rather than instanceof, so two different subclasses never compare equal even
        // when they share operands.
        if (obj != null && getClass() == obj.getClass()) {
            BinaryExpression binaryExpression = (BinaryExpression) obj;
            switch (this.right != null ? 1 : 0) {
                case 0:
                    switch (binaryExpression.right != null ? 0 : 1) {
                        case 0:
                            return false;
                        default:
                            break;
                    }
                    break;
                default:
                    {
                        int step = opaqueCounter + 53;
                        opaqueState = step % 128;
                        if (step % 2 == 0) {
                            boolean equals = this.right.equals(binaryExpression.right);
                            try {
                                ((BinaryExpression) null).superHashCode();
                                if (equals) {
                                    break;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else if (this.right.equals(binaryExpression.right)) {
                            break;
                        }
                        int zero2 = 2 % 2;
                        return false;
                    }
            }
            // Right operands have matched at this point; the result now rests on the left pair
            // alone.
            if (this.left != null) {
                return this.left.equals(binaryExpression.left);
            }
            switch (binaryExpression.left == null ? 71 : 39) {
                case 39:
                    return false;
                default:
                    return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int rightHash;
        switch (this.right != null ? 1 : 0) {
            case 0:
                rightHash = 0;
                break;
            default:
                rightHash = this.right.hashCode();
                break;
        }
        // int multiplication wraps on overflow; the result stays deterministic for the same
        // operands.
        int scaled = rightHash * 31;
        int hashCode;
        switch (this.left != null ? 50 : 43) {
            case 50:
                {
                    int step = opaqueState + 31;
                    opaqueCounter = step % 128;
                    switch (step % 2 != 0 ? 63 : 0) {
                        case 63:
                            hashCode = this.left.hashCode();
                            try {
                                ((BinaryExpression) null).superHashCode();
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            hashCode = this.left.hashCode();
                            break;
                    }
                    break;
                }
            default:
                {
                    hashCode = 0;
                    int step = opaqueCounter + 27;
                    opaqueState = step % 128;
                    if (step % 2 == 0) {}
                    int zero2 = 2 % 2;
                    break;
                }
        }
        int result = scaled + hashCode;
        int step = opaqueState + 1;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {}
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(short shift, int firstChar, int lengthOffset, int tableIndex, byte key) {
        String str;
        // The lock guards the static DecryptState fields that hold the loop state, so two
        // concurrent decodes cannot interleave their offsets and chars.
        synchronized (DecryptState.lock) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 means "read the length from the table": the entry at
            // tableIndex + baseOffset plus lengthDelta is used, and the read start moves one slot
            // further to skip that entry.
            int length = lengthOffset + lengthDelta;
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableIndex + baseOffset] + lengthDelta);
                } else {
                    length = (short) (shortTable[tableIndex + baseOffset] + lengthDelta);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                DecryptState.offset = tableIndex + length - 2 + baseOffset + (fromTable != 0 ? 1 : 0);
                DecryptState.key = key;
                // The first char comes straight from firstChar + charOffset. Each later char is
                // the previous char plus ((table entry + shift) XOR key), with the table read
                // backwards from offset, so every char depends on the one before it.
                DecryptState.current = (char) (firstChar + charOffset);
                builder.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;
                DecryptState.count = 1;
                while (DecryptState.count < length) {
                    if (byteTable != null) {
                        byte tableByte = byteTable[DecryptState.offset--];
                        DecryptState.current = (char) (DecryptState.previous + ((byte) (tableByte + shift) ^ DecryptState.key));
                    } else {
                        short tableShort = shortTable[DecryptState.offset--];
                        DecryptState.current = (char) (DecryptState.previous + ((short) (tableShort + shift) ^ DecryptState.key));
                    }
                    builder.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                    DecryptState.count++;
                }
            }
            str = builder.toString();
        }
        return str;
    }

    /**
     * Calls the superclass hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
