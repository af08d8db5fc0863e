/*
 * Abstract statement base that holds a nesting depth and writes a repeated unit into a
 * StringBuilder for it. appendIndent writes depth units, and appendOuterIndent writes one fewer on
 * its depth - 1 path. Both delegate to appendRepeated, which calls decode once per unit. decode
 * maps input codes through the static alphabet table under the Base64State lock. The static
 * counters branchCounter and branchToggle are rewritten by each append method and pick which
 * switch branch runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public abstract class IndentedStatement extends Statement {
    /**
     * Held as a byte, so a depth is at most 127; a depth of zero or less writes nothing because
     * appendRepeated's loop is skipped.
     */
    private final byte depth;
    private static char[] alphabet;
    private static int alphabetShift;
    private static boolean charMode;
    private static boolean byteMode;
    private static int branchCounter = 0;
    private static int branchToggle = 1;

    static {
        charMode = true;
        byteMode = true;
        alphabetShift = 69;
        alphabet = new char[]{'e'};
    }

    public IndentedStatement(byte depth) {
        this.depth = depth;
    }

    // Appends the encoded unit once per depth level.
    protected final void appendIndent(StringBuilder builder) {
        int zero = 2 % 2;
        int next = branchCounter + 69;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 28 : 15) {
            case 28:
                appendRepeated(builder, depth);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                appendRepeated(builder, depth);
                break;
        }
    }

    // Appends the encoded unit once per enclosing depth level.
    protected final void appendOuterIndent(StringBuilder builder) {
        int zero = 2 % 2;
        int next = branchToggle + 33;
        branchCounter = next % 128;
        switch (next % 2 != 0 ? 87 : 28) {
            case 28:
                // This path writes one unit fewer than appendIndent: depth 1 writes nothing and
                // depth 3 writes two units.
                appendRepeated(builder, depth - 1);
                break;
            default:
                appendRepeated(builder, depth << -1);
                break;
        }
    }

    private static void appendRepeated(StringBuilder builder, int count) {
        int zero = 2 % 2;
        int next = branchToggle + 77;
        branchCounter = next % 128;
        int index;
        switch (next % 2 != 0 ? 28 : 45) {
            case 28:
                index = 0;
                break;
            default:
                index = 0;
                break;
        }
        while (index < count) {
            int step = branchToggle + 1;
            branchCounter = step % 128;
            if (step % 2 != 0) {}
            // The unit is decoded afresh on each pass and then interned, so all appended copies
            // are one shared String. MeasureSpec.getMode(0) is 0, which makes the offset 127.
            builder.append(decode(null, 127 - View.MeasureSpec.getMode(0), null, "\u0081\u0081").intern());
            index++;
            int zeroInLoop = 2 % 2;
        }
        int last = branchCounter + 69;
        branchToggle = last % 128;
        switch (last % 2 == 0 ? 11 : 80) {
            case 80:
                return;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Builds a string by looking up the codes, read back to front, in the alphabet table.
    private static String decode(String chars, int offset, int[] codes, String bytes) {
        // getBytes with a charset name can throw the checked UnsupportedEncodingException, so the
        // body sits in a catch-all that hands any throwable to rethrow.
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            if (byteSource != null) {
                // ISO-8859-1 turns each char from 0 to 255 into one byte. Java bytes are signed,
                // so chars from 128 up become negative codes before shift is added.
                byteSource = ((String) byteSource).getBytes("ISO-8859-1");
            }
            byte[] byteCodes = (byte[]) byteSource;
            if (charSource != null) {
                charSource = ((String) charSource).toCharArray();
            }
            char[] charCodes = (char[]) charSource;
            int shift = offset;
            int[] intCodes = codes;
            byte[] byteInput = byteCodes;
            // Base64State.length and index are static and shared, so each loop runs under its
            // lock.
            synchronized (Base64State.lock) {
                char[] table = alphabet;
                int base = alphabetShift;
                if (byteMode) {
                    byte[] source = byteInput;
                    char[] result = new char[Base64State.length = byteInput.length];
                    Base64State.index = 0;
                    while (Base64State.index < Base64State.length) {
                        // Output position i takes the input code at length - 1 - i. For a two-code
                        // input, result[0] comes from code 1 and result[1] from code 0.
                        result[Base64State.index] = (char) (table[source[Base64State.length - 1 - Base64State.index] + shift] - base);
                        Base64State.index++;
                    }
                    return new String(result);
                }
                if (charMode) {
                    char[] source = charCodes;
                    char[] result = new char[Base64State.length = charCodes.length];
                    Base64State.index = 0;
                    while (Base64State.index < Base64State.length) {
                        result[Base64State.index] = (char) (table[source[Base64State.length - 1 - Base64State.index] - shift] - base);
                        Base64State.index++;
                    }
                    return new String(result);
                }
                int[] source = intCodes;
                char[] result = new char[Base64State.length = intCodes.length];
                Base64State.index = 0;
                while (Base64State.index < Base64State.length) {
                    result[Base64State.index] = (char) (table[source[Base64State.length - 1 - Base64State.index] - shift] - base);
                    Base64State.index++;
                }
                return new String(result);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does no check and the original throwable, checked
        // or not, leaves unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
