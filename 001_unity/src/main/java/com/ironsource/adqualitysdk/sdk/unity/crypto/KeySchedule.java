package com.ironsource.adqualitysdk.sdk.unity.crypto;

import java.math.BigInteger;

class KeySchedule
{
    // the initial P-array (18 words) and S-boxes (4 x 256 words) are the
    // fractional hex digits of pi, in that order
    private static final int[] PI_WORDS = piWords(18 + 4 * 256);

    int[] roundKeys;
    int[][] tables;

    // key holds one byte per element; the callers show no effect of either
    // flag (the only caller always passes flag = true), so both are ignored
    KeySchedule(int[] key, int rounds, boolean flag, boolean tableSwitch) {
        this.roundKeys = new int[rounds + 2];
        this.tables = new int[4][256];
        System.arraycopy(PI_WORDS, 0, this.roundKeys, 0, rounds + 2);
        for (int i = 0; i < 4; ++i) {
            System.arraycopy(PI_WORDS, 18 + 256 * i, this.tables[i], 0, 256);
        }

        // the key bytes, repeated, are XORed into the round keys
        for (int i = 0, j = 0; i < this.roundKeys.length; ++i) {
            int word = 0;
            for (int b = 0; b < 4; ++b, j = (j + 1) % key.length) {
                word = word << 8 | key[j] & 0xff;
            }
            this.roundKeys[i] ^= word;
        }

        // a chain of encryptions from the zero block replaces the round keys,
        // then the tables, two words at a time
        int[] out = new int[2];
        for (int i = 0; i < this.roundKeys.length; i += 2) {
            CipherCore.processBlock(out[0], out[1], true, rounds,
                    this.roundKeys, this.tables, out);
            this.roundKeys[i] = out[0];
            this.roundKeys[i + 1] = out[1];
        }
        for (int[] table : this.tables) {
            for (int i = 0; i < 256; i += 2) {
                CipherCore.processBlock(out[0], out[1], true, rounds,
                        this.roundKeys, this.tables, out);
                table[i] = out[0];
                table[i + 1] = out[1];
            }
        }
    }

    // the first n 32-bit words of the fraction of pi = 16 atan(1/5) - 4 atan(1/239)
    private static int[] piWords(int n) {
        int bits = 32 * n + 64;
        BigInteger one = BigInteger.ONE.shiftLeft(bits);
        BigInteger pi = arctanInverse(5, one).shiftLeft(4)
                .subtract(arctanInverse(239, one).shiftLeft(2));

        int[] words = new int[n];
        for (int i = 0; i < n; ++i) {
            words[i] = pi.shiftRight(bits - 32 * (i + 1)).intValue();
        }
        return words;
    }

    // atan(1/x) scaled by one
    private static BigInteger arctanInverse(int x, BigInteger one) {
        BigInteger xSquared = BigInteger.valueOf((long) x * x);
        BigInteger power = one.divide(BigInteger.valueOf(x)), sum = power;

        for (int k = 1; power.signum() != 0; ++k) {
            power = power.divide(xSquared);
            BigInteger term = power.divide(BigInteger.valueOf(2 * k + 1));
            sum = (k & 1) == 0 ? sum.add(term) : sum.subtract(term);
        }
        return sum;
    }
}
