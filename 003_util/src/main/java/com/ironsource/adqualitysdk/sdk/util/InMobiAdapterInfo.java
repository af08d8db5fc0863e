/*
 * Gives the adapter name, SDK class and version for the imported InMobi SDK and creates an
 * InMobiAdapter tagged with that version. Both strings are produced by decryptString. It reverses
 * the input, uses each element, shifted by a key index, as a position in the static key table, and
 * lowers the char found by keyOffset. tempIndex and stateIndex are static and shared across
 * instances. Each public method advances one of them modulo 128, and the parity of the new value
 * selects which computation or branch runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

import java.io.UnsupportedEncodingException;

public final class InMobiAdapterInfo extends BaseAdapter {

    // counters that drive the branches of every method below
    private static int tempIndex = 0;

    private static int stateIndex = 1;

    private static boolean useBytes = true;
    private static boolean useKeyBytes = true;
    private static char[] key = new char[]{};
    /**
     * Every char taken from the key table is lowered by this amount, so a table char of 200
     * becomes 21.
     */
    private static int keyOffset = 179;

    // decodes an obfuscated string constant
    private static String decryptString(String keyStr, int keyIndex, int[] keyOrder, String encodedStr) {
        byte[] keyBytes = null;
        if (encodedStr != null) {
            try {
                keyBytes = encodedStr.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        char[] keyChars = null;
        if (keyStr != null) {
            keyChars = keyStr.toCharArray();
        }

        // CharCipherStateC holds the output length and loop position in static fields, so
        // concurrent decoding must go through its lock.
        synchronized (CharCipherStateC.lock) {
            char[] srcChars = key;
            int oldValue = keyOffset;
            // Byte input takes priority when its flag is set; char input is read only if it is
            // not, and the int array only if neither flag is set.
            if (useKeyBytes) {
                byte[] indexBytes = keyBytes;
                char[] resultBytes = new char[CharCipherStateC.length = keyBytes.length];
                for (CharCipherStateC.offset = 0; CharCipherStateC.offset < CharCipherStateC.length; CharCipherStateC.offset++) {
                    // The input is consumed back to front, and a byte above 0x7F is negative in
                    // Java, so its index is below keyIndex.
                    int keyPos = indexBytes[(CharCipherStateC.length - 1 - CharCipherStateC.offset)] + keyIndex;
                    char decryptedChar = srcChars[keyPos];
                    char adjustedChar = (char) (decryptedChar - oldValue);
                    resultBytes[CharCipherStateC.offset] = adjustedChar;
                }
                return new String(resultBytes);
            }
            if (useBytes) {
                char[] indexBytes = keyChars;
                char[] resultBytes = new char[CharCipherStateC.length = keyChars.length];
                for (CharCipherStateC.offset = 0; CharCipherStateC.offset < CharCipherStateC.length; CharCipherStateC.offset++) {
                    // The char and int modes subtract keyIndex where the byte mode adds it, so the
                    // same offsets point in opposite directions.
                    int keyPos = indexBytes[(CharCipherStateC.length - 1 - CharCipherStateC.offset)] - keyIndex;
                    char decryptedChar = srcChars[keyPos];
                    char adjustedChar = (char) (decryptedChar - oldValue);
                    resultBytes[CharCipherStateC.offset] = adjustedChar;
                }
                return new String(resultBytes);
            }
            int[] indexBytes = keyOrder;
            char[] resultBytes = new char[CharCipherStateC.length = keyOrder.length];
            for (CharCipherStateC.offset = 0; CharCipherStateC.offset < CharCipherStateC.length; CharCipherStateC.offset++) {
                int keyPos = indexBytes[(CharCipherStateC.length - 1 - CharCipherStateC.offset)] - keyIndex;
                char decryptedChar = srcChars[keyPos];
                char adjustedChar = (char) (decryptedChar - oldValue);
                resultBytes[CharCipherStateC.offset] = adjustedChar;
            }
            return new String(resultBytes);
        }
    }

    // rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause, and the
        // returned type allows the throw-expression form at the call site.
        throw (T) thrown;
    }

    @Override
    public final String getAdapterName() {
        String result;
        // Starting from stateIndex 1, tempIndex becomes 14 here and stateIndex then becomes 29.
        tempIndex = (stateIndex + 13) % 128;
        // The key index is 126 minus the position TextUtils.indexOf reports for '0'; a miss,
        // reported as -1, gives 127.
        result = decryptString(null, 126 - TextUtils.indexOf("", '0'), null, "").intern();
        stateIndex = (tempIndex + 15) % 128;
        if (stateIndex % 2 == 0) {
            int unused = 38 / 0;
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        Class result;
        tempIndex = (stateIndex + 69) % 128;
        // The class literal loads the SDK type when this line runs, so without that library on the
        // classpath the call fails with NoClassDefFoundError.
        result = InMobiSdk.class;
        if (tempIndex % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public final Adapter createAdapter() {
        // The version string is fetched first, and that call moves tempIndex, so the step below
        // builds on its value.
        Adapter result = new InMobiAdapter(getSdkVersion());
        stateIndex = (tempIndex + 17) % 128;
        if (stateIndex % 2 == 0) {
            ((InMobiAdapterInfo) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        String ver;
        tempIndex = (stateIndex + 37) % 128;
        if (tempIndex % 2 != 0) {
            // On an odd counter the search result is multiplied by 97; on an even one it is added
            // to 127.
            ver = decryptString(null, 97 * TextUtils.indexOf("", ""), null, "").intern();
        } else {
            ver = decryptString(null, 127 + TextUtils.indexOf("", ""), null, "").intern();
        }
        return ver;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
