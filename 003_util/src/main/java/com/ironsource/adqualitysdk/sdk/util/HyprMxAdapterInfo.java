/*
 * Reports the adapter name, SDK class and version for the imported HyprMX SDK and builds a
 * HyprMxAdapter from that version. The name and version strings come from decryptString, which
 * looks up each output char in a static key table. The lookup position is an element of the input
 * plus or minus a key index, and the char found is then shifted down by keyOffset. Callers derive
 * the key index from platform values such as the minimum audio volume or the maximum fling
 * velocity. tempIndex and stateIndex are shared by all instances and step modulo 128 on each call,
 * and their parity chooses branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

import java.io.UnsupportedEncodingException;

public final class HyprMxAdapterInfo extends BaseAdapter {

    // counters that drive the branches of every method below
    private static int tempIndex = 0;

    private static int stateIndex = 1;

    private static boolean useBytes = true;

    private static boolean useKeyBytes = true;

    private static char[] key = new char[]{};

    /**
     * Subtracted from every char read from the key table, so a table char of 102 yields 97.
     */
    private static int keyOffset = 5;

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

        // The output length and loop position are written to static fields of CharCipherStateC, so
        // all decoding is serialized on its lock.
        synchronized (CharCipherStateC.lock) {
            char[] srcChars = key;
            int oldValue = keyOffset;
            // Three input forms are checked in order: encoded bytes, then key chars, then the int
            // array. The first flag that is set decides which one is read, and the others are
            // ignored.
            if (useKeyBytes) {
                byte[] indexBytes = keyBytes;
                char[] resultBytes = new char[CharCipherStateC.length = keyBytes.length];
                for (CharCipherStateC.offset = 0; CharCipherStateC.offset < CharCipherStateC.length; CharCipherStateC.offset++) {
                    // The source is read from its last element backwards, so output position 0
                    // comes from the final input element. Bytes are signed, so values 0x80 to 0xFF
                    // contribute -128 to -1 before keyIndex is added.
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
                    // Unlike the byte mode, the char and int modes subtract keyIndex from the
                    // input value.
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
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // through without being declared. The RuntimeException return type lets callers write
        // throw sneakyThrow(e), so the compiler treats that path as ended.
        throw (T) thrown;
    }

    @Override
    public final String getAdapterName() {
        String result;
        // From the initial tempIndex of 0 this gives 97, and tempIndex then becomes 22.
        stateIndex = (tempIndex + 97) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // The conditional is the sign of the minimum volume: a minimum of 0.0 gives key index 127,
        // a positive one 126 and a negative one 128.
        result = decryptString(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, "").intern();
        tempIndex = (stateIndex + 53) % 128;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        stateIndex = (tempIndex + 75) % 128;
        Class result = PlacementType.class;
        if (stateIndex % 2 == 0) {
            int unused = 54 / 0;
        }
        return result;
    }

    @Override
    public final Adapter createAdapter() {
        // getSdkVersion is evaluated before the counter step below, so that step sees the
        // stateIndex it left behind.
        Adapter result = new HyprMxAdapter(getSdkVersion());
        tempIndex = (stateIndex + 23) % 128;
        if (tempIndex % 2 != 0) {
            ((HyprMxAdapterInfo) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        String ver;
        tempIndex = (stateIndex + 111) % 128;
        if (tempIndex % 2 == 0) {
            // Fling velocities below 65536 shift to 0, so the key index is 127.
            ver = decryptString(null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, "").intern();
        } else {
            // Division binds before the shift, and Java masks the shift count to 5 bits. A
            // velocity of 8000 gives 74, which is masked to 10, and 84 >>> 10 is 0.
            ver = decryptString(null, 84 >>> ViewConfiguration.getMaximumFlingVelocity() / 108, null, "").intern();
        }
        return ver;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
