/*
 * Reports a positive ordering result as true for a BooleanCheck, and builds its operator text by a
 * reversed table lookup: each source element, read from last to first, plus or minus a base,
 * indexes charBytes, and offset is subtracted from the char found.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import java.nio.charset.Charset;

public final class PositiveCheck extends BooleanCheck {
    public PositiveCheck(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    final boolean compareOrdering(int n) {
        if (n > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getOperator() {
        return decodeText(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                null, "\u0081").intern();
    }

    private static boolean useChars = true;

    private static boolean useBytes = true;

    private static int offset = 132;

    private static char[] charBytes = new char[]{194};

    // Decodes an obfuscated string constant by looking up each source element in reverse order.
    private static String decodeText(String one, int bytes, int[] two, String enumDecoderArray) {
        // ISO-8859-1 turns each char up to U+00FF into one byte; Java bytes are signed, so a char
        // above 0x7F gives a negative value before base is added.
        byte[] first = (enumDecoderArray != null) ? enumDecoderArray.getBytes(Charset.forName(
                "ISO-8859-1")) : null;

        char[] second = (one != null) ? one.toCharArray() : null;

        int base = bytes;
        int[] three = two;
        byte[] finalFirst = first;
        // Holds the lock while the shared SharedState depth and offset fields serve as loop
        // state.
        synchronized (SharedState.lock) {
            char[] chars = charBytes;
            int off = offset;

            char[] result;

            // The static flags pick the source in order: the byte form of the last argument when
            // useBytes is set, else the first argument's chars when useChars is set, else the int
            // array; the chosen source must be non-null.
            if (useBytes) {
                SharedState.depth = finalFirst.length;

                result = new char[SharedState.depth];

                SharedState.offset = 0;

                while (SharedState.offset < SharedState.depth) {
                    // Fills result in reverse source order with base added: for a three-byte
                    // source, result[0] is charBytes[finalFirst[2] + base] minus off, and an index
                    // outside charBytes throws ArrayIndexOutOfBoundsException.
                    result[SharedState.offset] = (char)
                            (chars[finalFirst[SharedState.depth - 1 - SharedState.offset] +
                                    base] - off);

                    SharedState.offset++;
                }

                return new String(result);
            } else if (useChars) {
                SharedState.depth = second.length;

                result = new char[SharedState.depth];

                SharedState.offset = 0;

                while (SharedState.offset < SharedState.depth) {
                    result[SharedState.offset] = (char)
                            (chars[second[SharedState.depth - 1 - SharedState.offset] -
                                    base] - off);

                    SharedState.offset++;
                }

                return new String(result);
            } else {
                SharedState.depth = three.length;

                result = new char[SharedState.depth];

                SharedState.offset = 0;

                while (SharedState.offset < SharedState.depth) {
                    result[SharedState.offset] = (char)
                            (chars[three[SharedState.depth - 1 - SharedState.offset] -
                                    base] - off);

                    SharedState.offset++;
                }

                return new String(result);
            }
        }
    }
}
