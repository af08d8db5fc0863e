/*
 * Runs a keyed Feistel transform on one 64-bit block held as two ints, in either direction, using
 * four byte-indexed lookup tables and a round-key array.
 */
package com.ironsource.adqualitysdk.sdk.unity.crypto;

public class CipherCore
{
    /**
     * Uses roundKeys[0] to roundKeys[rounds - 1] for the rounds and the final two entries to
     * whiten the result; for decryption the array is reversed in place for the call and restored
     * afterwards, so nothing else may read it meanwhile.
     */
    public static void processBlock(int xl, int xr, boolean forward,
            int rounds, int[] roundKeys, int[][] tables, int[] out) {
        if (!forward)
            reverseWords(roundKeys);

        // Feistel rounds: the keyed left half becomes the new right half
        for (int i = 0; i < rounds; xl = xr ^ transformWord(xr = xl ^ roundKeys[i++], tables));
        xl = xl ^ roundKeys[roundKeys.length - 2];
        xr = xr ^ roundKeys[roundKeys.length - 1];

        if (!forward)
            reverseWords(roundKeys);

        out[0] = xr;
        out[1] = xl;
    }

    private static void reverseWords(int[] xs) {
        for (int i = 0; i < xs.length / 2; ++i) {
            int t = xs[i];
            xs[i] = xs[xs.length - i - 1];
            xs[xs.length - i - 1] = t;
        }
    }

    private static int transformWord(int word, int[][] tables) {
        // + binds tighter than ^, so the result is ((t0 + t1) ^ t2) + t3, with int wraparound on
        // each addition.
        return (tables[0][(word >>> 24) & 0xff] + tables[1][(word >>> 16) & 0xff]
                ^ tables[2][(word >>> 8) & 0xff]) + tables[3][word & 0xff];
    }
}
