/*
 * Builds the substitution tables, four word lookup tables and round constants once at class load.
 * It then uses them to expand a 16-byte key into round-key words and to rearrange those words into
 * the column-mixed schedule a table-driven decryptor needs. The static block must run initTables
 * before its own loop, because that loop reads sbox to fill invSbox and the word tables.
 * splitBitPairs is independent of the key code and only unpacks an int into 2-bit values.
 */
package com.ironsource.adqualitysdk.sdk.unity.crypto;

public class AesKeySchedule {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];

    /**
     * For each byte s, encTable0[s] packs 14·v, 9·v, 13·v and 11·v, high byte first, where v is
     * the byte that sbox maps to s; the other three tables hold the same word rotated right by 8,
     * 16 and 24 bits.
     */
    static final int[] encTable0 = new int[256];
    static final int[] encTable1 = new int[256];
    static final int[] encTable2 = new int[256];
    static final int[] encTable3 = new int[256];

    /**
     * Ten constants, each a field power of two in the top byte; expandKey takes one per round, so
     * more than ten rounds runs past the array.
     */
    static final int[] rcon = new int[10];

    static {
        AesKeySchedule.initTables();

        int irreduciblePolynomial = 0x11b;
        for (int b = 0; b < 256; ++b) {
            int i = AesKeySchedule.sbox[b] & 0xff;
            AesKeySchedule.invSbox[i] = (byte) b;
            int b1 = b, b2, b4, b8;
            // b2, b4 and b8 are b times 2, 4 and 8 in GF(2^8): a shift reaching 0x100 or more is
            // reduced by the polynomial, e.g. b = 0x80 gives 0x100 ^ 0x11b = 0x1b.
            b2 = b1 << 1;
            if (b2 >= 0x100) {
                b2 ^= irreduciblePolynomial;
            }
            b4 = b2 << 1;
            if (b4 >= 0x100) {
                b4 ^= irreduciblePolynomial;
            }
            b8 = b4 << 1;
            if (b8 >= 0x100) {
                b8 ^= irreduciblePolynomial;
            }

            // mix is 14·b and b8 becomes 9·b, so the word holds 14·b, 9·b, 13·b and 11·b from its
            // top byte down, filed under the substituted index i.
            int mix = b8 ^ b4 ^ b2;
            b8 = b8 ^ b1;
            int res = (mix << 24) | b8 << 16
                    | (b8 ^ b4) << 8 | b8 ^ b2;
            AesKeySchedule.encTable0[i] = res;
            AesKeySchedule.encTable1[i] = res << 24 | (res >>> 8);
            AesKeySchedule.encTable2[i] = res << 16 | (res >>> 16);
            AesKeySchedule.encTable3[i] = res << 8 | (res >>> 24);
        }

        AesKeySchedule.initRcon(irreduciblePolynomial);
    }

    /**
     * Returns 4 × (numRounds + 1) words: the first four are the key read big-endian, and each
     * later word is the word four back XORed with the previous word, which on every fourth word is
     * first rotated left a byte, substituted and XORed with the next round constant. For numRounds
     * = 10 that is 44 words using all ten constants. Any key length other than 16 throws
     * IllegalArgumentException.
     */
    static int[] expandKey(byte[] key, int numRounds)
            throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int k = 0, rconPointer = 0;
        int keyLen = key.length / 4;
        int n = 4 * (numRounds + 1);
        int w[] = new int[n];

        for (int i = 0; i < keyLen; ++i) {
            // The top byte needs no mask because its sign-extended bits are shifted out.
            w[i] = (key[k++] << 24) | ((key[k++] & 0xff) << 16)
                    | ((key[k++] & 0xff) << 8) | (key[k++] & 0xff);
        }

        for (int i = keyLen, b = 0; i < n;) {
            int t = w[i - 1];

            if (b == 0) {
                t = ((AesKeySchedule.sbox[(t >>> 16) & 0xff] << 24)
                        | ((AesKeySchedule.sbox[(t >>> 8) & 0xff] & 0xff)
                                << 16)
                        | ((AesKeySchedule.sbox[t & 0xff] & 0xff) << 8)
                        | (AesKeySchedule.sbox[t >>> 24] & 0xff))
                        ^ AesKeySchedule.rcon[rconPointer++];
                // b counts the words left before the next substituted one, so the constant step
                // hits i = 4, 8, 12 and so on.
                b = keyLen;
            }

            w[i] = w[i-keyLen] ^ t;
            ++i;
            --b;
        }

        return w;
    }

    /**
     * Expands the key forward and then reorders it for decryption; the result has the same length
     * as expandKey's.
     */
    static int[] expandDecryptKey(byte[] key, int numRounds)
            throws IllegalArgumentException {
        return AesKeySchedule.invertKeySchedule(key,
                AesKeySchedule.expandKey(key, numRounds), numRounds);
    }

    /**
     * Copies the encryption schedule back to front, four words per round: the last round's words
     * come first and the first round's last, both unchanged, while each round between passes every
     * byte through sbox and the matching encTable, leaving the inverse column mixing of the
     * original word. p -= 7 steps from the end of the round just read to the start of the one
     * before; e.g. with 10 rounds p reads 40 to 43, then 36 to 39.
     */
    private static int[] invertKeySchedule(byte[] key, int[] rk, int rounds)
            throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] kd = new int[4 * (rounds + 1)];
        int i = 0, p = 4 * rounds;
        kd[i++] = rk[p++];
        kd[i++] = rk[p++];
        kd[i++] = rk[p++];
        kd[i++] = rk[p];
        p -= 7;

        for (int k = 1, t0; k < rounds; ++k) {
            t0 = rk[p++];
            kd[i++] = (AesKeySchedule.encTable0[AesKeySchedule.sbox[t0 >>> 24] & 0xff])
                    ^ (AesKeySchedule.encTable1[AesKeySchedule.sbox[(t0 >>> 16) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable2[AesKeySchedule.sbox[(t0 >>> 8) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable3[AesKeySchedule.sbox[t0 & 0xff] & 0xff]);

            t0 = rk[p++];
            kd[i++] = (AesKeySchedule.encTable0[AesKeySchedule.sbox[t0 >>> 24] & 0xff])
                    ^ (AesKeySchedule.encTable1[AesKeySchedule.sbox[(t0 >>> 16) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable2[AesKeySchedule.sbox[(t0 >>> 8) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable3[AesKeySchedule.sbox[t0 & 0xff] & 0xff]);

            t0 = rk[p++];
            kd[i++] = (AesKeySchedule.encTable0[AesKeySchedule.sbox[t0 >>> 24] & 0xff])
                    ^ (AesKeySchedule.encTable1[AesKeySchedule.sbox[(t0 >>> 16) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable2[AesKeySchedule.sbox[(t0 >>> 8) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable3[AesKeySchedule.sbox[t0 & 0xff] & 0xff]);

            t0 = rk[p];
            kd[i++] = (AesKeySchedule.encTable0[AesKeySchedule.sbox[t0 >>> 24] & 0xff])
                    ^ (AesKeySchedule.encTable1[AesKeySchedule.sbox[(t0 >>> 16) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable2[AesKeySchedule.sbox[(t0 >>> 8) & 0xff] & 0xff])
                    ^ (AesKeySchedule.encTable3[AesKeySchedule.sbox[t0 & 0xff] & 0xff]);

            p -= 7;
        }

        kd[i++] = rk[p++];
        kd[i++] = rk[p++];
        kd[i++] = rk[p++];
        kd[i] = rk[p];

        return kd;
    }

    /**
     * Splits each byte of x, lowest byte first, into four 2-bit values ordered from the low bits
     * up; e.g. a low byte of 0xE4 (binary 11100100) gives {0, 1, 2, 3}. Every value is thus 0 to
     * 3, a valid index into a row of four.
     */
    public static byte[][] splitBitPairs(int x) {
        byte[][] bytes = new byte[4][];

        for (int i = 0; i < bytes.length; ++i) {
            int shifted = x >>> 8 * i;
            bytes[i] = new byte[] { (byte) (shifted & 0x3), (byte) ((shifted >> 2) & 0x3),
                    (byte) ((shifted >> 4) & 0x3), (byte) ((shifted >> 6) & 0x3) };
        }

        return bytes;
    }

    /**
     * Walks p through every nonzero field element by repeated multiplication by 3 while q tracks
     * p's multiplicative inverse, and stores the affine transform of q (q XORed with its 1- to
     * 4-bit left rotations and 0x63) at sbox[p]. The loop ends when p returns to 1, so zero is
     * never visited and its entry is set afterwards.
     */
    private static void initTables() {
        byte p = 1, q = 1;

        do {
            p = (byte) (p ^ (p << 1) ^ (((p & 0x80) != 0) ? 0x1b : 0x00));
            q = (byte) (q ^ q << 1);
            q = (byte) (q ^ q << 2);
            q = (byte) (q ^ q << 4);
            q = (byte) (q ^ (((q & 0x80) != 0) ? 0x09 : 0x00));
            AesKeySchedule.sbox[p & 0xff] = (byte) (0x63 ^ q
                    ^ AesKeySchedule.rotateByte(q, 1)
                    ^ AesKeySchedule.rotateByte(q, 2)
                    ^ AesKeySchedule.rotateByte(q, 3)
                    ^ AesKeySchedule.rotateByte(q, 4));
        }  while ((p & 0xff) != 1);

        AesKeySchedule.sbox[0] = (byte) 0x63;
    }

    /**
     * Doubles b in the field for each entry: after 0x80 the shift gives 0x100, reduced to 0x1b,
     * and the last entry is 0x36.
     */
    private static void initRcon(int irreduciblePolynomial) {
        int b = 1;
        AesKeySchedule.rcon[0] = b << 24;

        for (int i = 1; i < 10; ++i) {
            b <<= 1;
            if (b >= 0x100) {
                b ^= irreduciblePolynomial;
            }

            AesKeySchedule.rcon[i] = b << 24;
        }
    }

    /**
     * Rotates the byte's eight bits left by shift; bits above the low eight stay in the int and
     * are dropped by the caller's byte cast.
     */
    private static int rotateByte(byte b, int shift) {
        return (b & 0xff) << shift | (b & 0xff) >> (8 - shift);
    }
}
