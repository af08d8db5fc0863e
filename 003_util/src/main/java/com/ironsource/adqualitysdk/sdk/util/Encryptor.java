/*
 * Derives a key schedule for BlockCipher for each instance and encrypts strings in chained 8-byte
 * blocks. The constructor starts from words of pi, mixes in a SHA-256 digest of package name,
 * signature and key, and then rewrites the round keys and tables by repeatedly encrypting a
 * running block. encrypt() pads, prepends a random block and chains each block through the
 * previous ciphertext. decrypt() undoes this and checks the padding, so it needs an Encryptor
 * built from the same inputs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Encrypts the SDK's stored values with BlockCipher, chaining 8-byte blocks from a random first
 * block. The key comes from the package name, the app signature and the caller's key.
 */
final class Encryptor {
    // the initial round keys and tables: the fraction of pi, as for the cipher's usual key schedule
    private static int[] piWords;

    private final int rounds;
    private final int[] roundKeys;
    private final int[][] tables;
    private final SecureRandom random = new SecureRandom();

    Encryptor(Environment environment, String packageName, String signature, String key) {
        this.rounds = environment.rounds;
        this.roundKeys = new int[this.rounds + 2];
        this.tables = new int[4][256];
        // Rounds must be at most 16: with 16, the round keys take words 0 to 17 and the tables
        // take words 18 to 1041, which is exactly the 1042 words available, so more rounds push
        // the table copies past the end.
        int[] words = getPiWords();
        System.arraycopy(words, 0, this.roundKeys, 0, this.roundKeys.length);
        for (int i = 0; i < 4; i++) {
            System.arraycopy(words, this.roundKeys.length + 256 * i, this.tables[i], 0, 256);
        }
        byte[] keyBytes = digest(packageName + signature + key);
        for (int i = 0, j = 0; i < this.roundKeys.length; i++) {
            int word = 0;
            // j wraps modulo the 32-byte digest, so the 18 words take 72 bytes and cycle through
            // the digest two and a quarter times.
            for (int b = 0; b < 4; b++, j = (j + 1) % keyBytes.length) {
                word = word << 8 | keyBytes[j] & 0xff;
            }
            this.roundKeys[i] ^= word;
        }
        int[] out = new int[2];
        // out starts as zeros, and each call encrypts the previous output with the keys as updated
        // so far, so every later pair depends on the earlier ones.
        for (int i = 0; i < this.roundKeys.length; i += 2) {
            BlockCipher.processBlock(out[0], out[1], true, this.rounds, this.roundKeys, this.tables, out);
            this.roundKeys[i] = out[0];
            this.roundKeys[i + 1] = out[1];
        }
        for (int[] table : this.tables) {
            for (int i = 0; i < 256; i += 2) {
                BlockCipher.processBlock(out[0], out[1], true, this.rounds, this.roundKeys, this.tables, out);
                table[i] = out[0];
                table[i + 1] = out[1];
            }
        }
    }

    final String encrypt(String value) {
        byte[] plain = value.getBytes(StandardCharsets.UTF_8);
        // Padding is 1 to 8 and never 0: a 5-byte value gets three bytes of 3, and an 8-byte value
        // gets a full block of 8s, so decrypt can always read the count from the last byte.
        int padding = 8 - plain.length % 8;
        byte[] data = new byte[8 + plain.length + padding];
        byte[] first = new byte[8];
        // The random first block makes equal values encrypt differently and starts the chain.
        this.random.nextBytes(first);
        System.arraycopy(first, 0, data, 0, 8);
        System.arraycopy(plain, 0, data, 8, plain.length);
        for (int i = 8 + plain.length; i < data.length; i++) {
            data[i] = (byte) padding;
        }
        int[] out = new int[2];
        // Each block is XORed with the 8 bytes before it: the random block for the first, then the
        // previous block, which the last pass already replaced with ciphertext.
        for (int i = 8; i < data.length; i += 8) {
            BlockCipher.processBlock(readInt(data, i) ^ readInt(data, i - 8), readInt(data, i + 4) ^ readInt(data, i - 4),
                    true, this.rounds, this.roundKeys, this.tables, out);
            writeInt(data, i, out[0]);
            writeInt(data, i + 4, out[1]);
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    final String decrypt(String value) throws DecryptException {
        byte[] data;
        try {
            data = Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new DecryptException();
        }
        // The shortest valid output is 16 bytes: the random block plus one padded block.
        if (data.length < 16 || data.length % 8 != 0) {
            throw new DecryptException();
        }
        byte[] plain = new byte[data.length - 8];
        int[] out = new int[2];
        // data is never written here, so each XOR uses the original previous ciphertext block.
        for (int i = 8; i < data.length; i += 8) {
            BlockCipher.processBlock(readInt(data, i), readInt(data, i + 4), false, this.rounds, this.roundKeys, this.tables, out);
            writeInt(plain, i - 8, out[0] ^ readInt(data, i - 8));
            writeInt(plain, i - 4, out[1] ^ readInt(data, i - 4));
        }
        // The byte is signed, so stored values of 128 and up read negative and fail the check.
        int padding = plain[plain.length - 1];
        if (padding < 1 || padding > 8) {
            throw new DecryptException();
        }
        for (int i = plain.length - padding; i < plain.length; i++) {
            if (plain[i] != padding) {
                throw new DecryptException();
            }
        }
        return new String(plain, 0, plain.length - padding, StandardCharsets.UTF_8);
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16 | (data[offset + 2] & 0xff) << 8 | data[offset + 3] & 0xff;
    }

    private static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // the first 18 + 4 * 256 32-bit words of the fraction of pi = 16 atan(1/5) - 4 atan(1/239)
    private static synchronized int[] getPiWords() {
        if (piWords == null) {
            int n = 18 + 4 * 256;
            int bits = 32 * n + 64;
            BigInteger one = BigInteger.ONE.shiftLeft(bits);
            BigInteger pi = arctanInverse(5, one).shiftLeft(4).subtract(arctanInverse(239, one).shiftLeft(2));
            int[] words = new int[n];
            for (int i = 0; i < n; i++) {
                // The shift keeps floor(pi · 2^(32(i+1))), and intValue keeps its low 32 bits, so
                // for i = 0 the integer part 3 drops out.
                words[i] = pi.shiftRight(bits - 32 * (i + 1)).intValue();
            }
            piWords = words;
        }
        return piWords;
    }

    // atan(1/x) scaled by one
    private static BigInteger arctanInverse(int x, BigInteger one) {
        BigInteger xSquared = BigInteger.valueOf((long) x * x);
        // power is one / x^(2k+1), and each term divides it by 2k+1; odd k subtract. The loop ends
        // once integer division drives power to zero.
        BigInteger power = one.divide(BigInteger.valueOf(x));
        BigInteger sum = power;
        for (int k = 1; power.signum() != 0; k++) {
            power = power.divide(xSquared);
            BigInteger term = power.divide(BigInteger.valueOf(2 * k + 1));
            sum = (k & 1) == 0 ? sum.add(term) : sum.subtract(term);
        }
        return sum;
    }

    static final class DecryptException extends Exception {
    }
}
