package com.ironsource.adqualitysdk.sdk.util;

import java.nio.charset.Charset;

public final class NonNegativeCheck extends BooleanCheck {
    public NonNegativeCheck(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    final boolean compareOrdering(int n) {
        if (n >= 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getOperator() {
        return decodeText("\u0000\u0001", new int[]{0, 2, 0, 1}, true).intern();
    }

    private static char[] symbolChars = new char[]{31, 61};

    // Decodes an obfuscated string constant from the character table.
    private static String decodeText(String srcString, int[] params, boolean reverse) {
        byte[] src = (srcString != null) ? srcString.getBytes(Charset.forName("ISO-8859-1")) : null;
        synchronized (DecodeState.lock) {
            int index = params[0];
            int len = params[1];

            int shift = params[2];
            int rotation = params[3];

            char[] dest = symbolChars;

            char[] destCopy = new char[len];

            System.arraycopy(dest, index, destCopy, 0, len);

            if (src != null) {
                char[] position = new char[len];

                char decryptRef = 0;
                DecodeState.index = 0;

                while (DecodeState.index < len) {

                    if (src[DecodeState.index] == 1) {
                        position[DecodeState.index] = (char)
                                (destCopy[DecodeState.index] * 2 + 1 - decryptRef);
                    } else {
                        position[DecodeState.index] = (char)
                                (destCopy[DecodeState.index] * 2 - decryptRef);
                    }

                    decryptRef = position[DecodeState.index];

                    DecodeState.index++;
                }

                destCopy = position;
            }

            if (rotation > 0) {
                char[] position = new char[len];
                System.arraycopy(destCopy, 0, position, 0, len);

                System.arraycopy(position, 0, destCopy, len - rotation, rotation);

                System.arraycopy(position, rotation, destCopy, 0, len - rotation);
            }

            if (reverse) {
                char[] position = new char[len];

                DecodeState.index = 0;

                while (DecodeState.index < len) {
                    position[DecodeState.index] = destCopy[len - DecodeState.index - 1];
                    DecodeState.index++;
                }

                destCopy = position;
            }

            if (shift > 0) {
                DecodeState.index = 0;

                while (DecodeState.index < len) {
                    destCopy[DecodeState.index] = (char)
                            (destCopy[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }

            return new String(destCopy);
        }
    }
}
