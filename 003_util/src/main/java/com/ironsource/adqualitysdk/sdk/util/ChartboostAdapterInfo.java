/*
 * Supplies the adapter name, SDK class, SDK version and a new ChartboostAdapter for the imported
 * SDK. The name and version strings are built at run time by decryptString from a seed and a key
 * index. Two static counters, shared by every instance, are stepped modulo 128 on each call, and
 * their parity picks which branch runs, so what one call does depends on which methods ran before
 * it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapterInfo extends BaseAdapter {

    // counters that drive the branches of every method below
    private static int tempIndex = 0;

    private static int stateIndex = 1;

    
    /**
     * Mixed into every char from position 4 onward; only its low 16 bits survive the cast to char.
     */
    private static long decryptSeed = 8706025318067162097L;

    // decodes an obfuscated string constant
    private static String decryptString(String param, int keyIndex) {
        char[] paramCipherChars;
        if (param != null) {
            paramCipherChars = param.toCharArray();
        } else {
            paramCipherChars = null;
        }

        // The loop counters are static fields of ArrayDecodeState, so this lock keeps two callers
        // from overwriting each other's position.
        synchronized (ArrayDecodeState.LOCK) {
            char[] decodedChars = ArrayDecodeState.shuffle(decryptSeed, paramCipherChars, keyIndex);

            for (ArrayDecodeState.flagA = 4; ArrayDecodeState.flagA < decodedChars.length; ArrayDecodeState.flagA++) {
                ArrayDecodeState.flagB = ArrayDecodeState.flagA - 4;
                // Each char past the first four is XORed with one of those four (index mod 4) and
                // with (index - 4) times the seed, so position 6 uses char 2 and 2 × seed.
                decodedChars[ArrayDecodeState.flagA] =
                        (char) (decodedChars[ArrayDecodeState.flagA] ^ decodedChars[ArrayDecodeState.flagA % 4] ^ ArrayDecodeState.flagB * decryptSeed);
            }

            // The first four chars act only as the repeating key and are left out of the result.
            return new String(decodedChars, 4, decodedChars.length - 4);
        }
    }

    @Override
    public final String getAdapterName() {
        String result;
        // With the initial stateIndex of 1 this gives 14, which is even, so the second
        // decryptString call is the one used.
        tempIndex = (stateIndex + 13) % 128;
        if (tempIndex % 2 != 0) {
            result = decryptString("", 1 / (ViewConfiguration.getTapTimeout() * 36)).intern();
        } else {
            // For any tap timeout below 65536 the shift yields 0, so the key index is 1.
            result = decryptString("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        }
        tempIndex = (stateIndex + 65) % 128;
        if (tempIndex % 2 != 0) {
            int unused = 83 / 0;
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        tempIndex = (stateIndex + 41) % 128;
        if (tempIndex % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
        return Chartboost.class;
    }

    @Override
    public final Adapter createAdapter() {
        // getSdkVersion runs first and moves stateIndex, so the parity test below reads the
        // updated counter.
        Adapter result = new ChartboostAdapter(getSdkVersion());
        tempIndex = (stateIndex + 103) % 128;
        if (tempIndex % 2 != 0) {
            ((ChartboostAdapterInfo) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        String ver;
        tempIndex = (stateIndex + 41) % 128;
        ver = decryptString("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        // Starting from stateIndex 1, tempIndex becomes 42 and stateIndex becomes 115 here.
        stateIndex = (tempIndex + 73) % 128;
        if (stateIndex % 2 == 0) {
            ((ChartboostAdapterInfo) null).superHashCode();
        }
        return ver;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
