/*
 * Runs a Feistel-style transform over two 32-bit halves. Each round mixes the left half with a
 * round key and four S-box lookups, and decryption reuses the same loop with the key array
 * reversed in place.
 */
package com.ironsource.adqualitysdk.sdk.util;

public final class BlockCipher {
    public static void processBlock(int y, int x, boolean encrypt, int rounds, int[] roundsKey, int[][] sBoxes, int[] out) {
        // roundsKey is reversed here and reversed back after the rounds, so it is only altered
        // during the call; each S-box needs 256 entries because every index is one byte.
        if (!encrypt) {
            reverseKeys(roundsKey);
        }

        int left = y;
        int right = x;
        // Feistel rounds over four S-boxes
        for (int i = 0; i < rounds; ++i) {
            int temp = left ^ roundsKey[i];
            left = (sBoxes[0][(temp >>> 24)] + sBoxes[1][(temp >>> 16) & 0xff] ^ sBoxes[2][(temp >>> 8) & 0xff]) + sBoxes[3][temp & 0xff] ^ right;
            right = temp;
        }
        int outL = left ^ roundsKey[roundsKey.length - 2];
        int outR = right ^ roundsKey[roundsKey.length - 1];

        if (!encrypt) {
            reverseKeys(roundsKey);
        }

        // The halves are written back swapped, which cancels the swap made by the last round.
        out[0] = outR;
        out[1] = outL;
    }

    private static void reverseKeys(int[] key) {
        for (int i = 0; i < key.length / 2; ++i) {
            int tmp = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = tmp;
        }
    }
}
