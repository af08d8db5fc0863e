/*
 * Provides the shared null constant of the expression tree. evaluate wraps null in a new Value,
 * and toString decodes its text from the static key through CharPermuter.shuffle followed by an
 * xor pass.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;

/**
 * Represents {@code null} constant
 */
public final class NullExpression extends Expression {

    /**
     * Created eagerly behind a private constructor, so getInstance hands out this one object.
     */
    private static final NullExpression INSTANCE = new NullExpression();

    private NullExpression() {
    }

    /**
     * @return single instance of {@code NullExpression}
     */
    public static synchronized NullExpression getInstance() {
        return INSTANCE;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        return new Value(null);
    }

    @Override
    public final String toString() {
        return decodeNull("", -1 - ImageFormat.getBitsPerPixel(0)).intern();
    }

    /**
     * initKey sets this from the static initializer before any decode runs.
     */
    private static long key;
    static {
        NullExpression.initKey();
    }

    private static String decodeNull(String insCodePlus, int obfIndexSep) {
        char[] insCodePlus64 = insCodePlus != null ? insCodePlus.toCharArray() : null;
        synchronized (CharPermuter.LOCK) {
            char[] permutedCharArray = CharPermuter.shuffle(NullExpression.key,insCodePlus64, obfIndexSep);
            CharPermuter.index = 4;
            // Each character from index 4 on is xored with one of the first four characters and
            // with (index - 4) times key, and the char cast keeps the low 16 bits.
            while (CharPermuter.index < permutedCharArray.length) {
                CharPermuter.count = CharPermuter.index - 0x4;
                permutedCharArray[CharPermuter.index] = (char) (int) (permutedCharArray[CharPermuter.index] ^ permutedCharArray[CharPermuter.index % 4] ^ CharPermuter.count * key);
                CharPermuter.index++;
            }
            // The first four characters serve only as xor keys and are left out of the result.
            String permuted = new String(permutedCharArray, 0x4, permutedCharArray.length - 0x4);
            return permuted;
        }
    }
    static void initKey() {
        NullExpression.key = -3084995345519002236L;
    }
}
