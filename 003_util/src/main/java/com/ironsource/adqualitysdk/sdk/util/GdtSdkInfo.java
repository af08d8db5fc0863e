/*
 * Describes one ad SDK integration to the BaseAdapter framework. It reports a display name, the
 * imported SDK entry class and a version string, and it builds a GdtAdapter seeded with that
 * version. The name and version are not held as literals: each call rebuilds them through decode,
 * which maps reversed input codes through the static table and subtracts bias. Every public method
 * first adds a constant to flowCounter or flowState and stores the result modulo 128 in the other
 * field. The parity of that step picks a branch, so the branch one call takes depends on what
 * earlier calls left in these shared fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkInfo extends BaseAdapter {
    /**
     * Lookup source for decode. Each output char is an entry here minus bias, so every input code
     * plus offset must fall inside this array.
     */
    private static char[] table = {};
    private static int bias = 54;
    private static boolean useChars = true;
    /**
     * decode checks this before useChars, so while it is true only the byte path runs and
     * charInput and indices are ignored.
     */
    private static boolean useBytes = true;
    /**
     * flowCounter and flowState pass one running value back and forth. A method reads one field,
     * adds a constant and stores the result modulo 128 in the other.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final String getAdapterName() {
        String str;
        int i = 2 % 2;
        int step = flowCounter + 57;
        flowState = step % 128;
        if (step % 2 != 0) {
            // On an odd step, TextUtils.indexOf finds nothing in the empty string and returns -1,
            // so the offset passed is 127.
            str = decode(null, 128 + TextUtils.indexOf("", '0'), null,
                    "")
                    .intern();
        } else {
            // On an even step the same -1 makes the offset 6537.
            str = decode(null, 6538 + TextUtils.indexOf("", '$'), null,
                    "")
                    .intern();
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int step = flowState + 33;
        flowCounter = step % 128;
        if (step % 2 != 0) {
        }
        Class clazz = GDTAdSdk.class;
        int step2 = flowCounter + 29;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
        }
        return clazz;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // getSdkVersion runs on every creation, so the version is decoded again and the counters
        // move once more before the return.
        GdtAdapter gdtAdapter = new GdtAdapter(getSdkVersion());
        int step = flowCounter + 49;
        flowState = step % 128;
        if (step % 2 == 0) {
        }
        return gdtAdapter;
    }

    @Override
    public final String getSdkVersion() {
        String str;
        int i = 2 % 2;
        int step = flowState + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            str = decode(null, 67 % TextUtils.lastIndexOf("", '\u0018', 0, 0), null,
                    "").intern();
        } else {
            str = decode(null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null,
                    "").intern();
        }
        int step2 = flowState + 17;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
        }
        return str;
    }

    /**
     * Decodes an obfuscated string constant by looking up the character table
     * in reverse order of the given bytes, characters or indices.
     */
    private static String decode(String charInput, int offset, int[] indices, String byteInput) {
        try {
            byte[] bytes = byteInput == null ? null : byteInput.getBytes("");
            char[] chars = charInput == null ? null : charInput.toCharArray();
            // The holder's length and index are static loop variables, so the lock stops two
            // decodes that share them from overwriting each other's position.
            synchronized (CharCipherHolder.lock) {
                char[] source = table;
                int subtrahend = bias;
                if (useBytes) {
                    // The output is as long as the input, and position i reads the input from the
                    // far end. For three bytes, output[0] comes from bytes[2], and that byte plus
                    // offset selects the table entry.
                    char[] output = new char[CharCipherHolder.length = bytes.length];
                    CharCipherHolder.index = 0;
                    while (CharCipherHolder.index < CharCipherHolder.length) {
                        output[CharCipherHolder.index] = (char) (source[bytes[CharCipherHolder.length - 1 - CharCipherHolder.index] + offset] - subtrahend);
                        CharCipherHolder.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[CharCipherHolder.length = chars.length];
                    CharCipherHolder.index = 0;
                    while (CharCipherHolder.index < CharCipherHolder.length) {
                        output[CharCipherHolder.index] = (char) (source[chars[CharCipherHolder.length - 1 - CharCipherHolder.index] - offset] - subtrahend);
                        CharCipherHolder.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[CharCipherHolder.length = indices.length];
                CharCipherHolder.index = 0;
                while (CharCipherHolder.index < CharCipherHolder.length) {
                    output[CharCipherHolder.index] = (char) (source[indices[CharCipherHolder.length - 1 - CharCipherHolder.index] - offset] - subtrahend);
                    CharCipherHolder.index++;
                }
                return new String(output);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to the erased T lets a checked exception, such as an encoding error,
     * leave decode without being declared. The RuntimeException return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
