/*
 * Checks the stream decryptors and XOR mask against the JDK: data encrypted by javax.crypto Cipher
 * goes through DecryptingInputStream (AES) or BlockDecryptInputStream (Blowfish) and must come out
 * as the original bytes.
 */
package com.ironsource.adqualitysdk.sdk.unity.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoTest {
    // the standard AES row shifts: row r starts at column r
    private static final byte[][] SHIFT_ROWS = AesKeySchedule.splitBitPairs(0x934E39E4);

    /**
     * Repeatable data: byte i is i * seed + 131 cut to a byte, so bytes(2, 7) gives 131 and 138.
     */
    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i * seed + 131);
        return b;
    }

    private static byte[] jdk(String transform, byte[] key, byte[] iv, byte[] plain) throws Exception {
        Cipher c = Cipher.getInstance(transform);
        // The algorithm is the text before the first slash: "AES/ECB/PKCS5Padding" gives "AES".
        SecretKeySpec k = new SecretKeySpec(key, transform.substring(0, transform.indexOf('/')));
        if (iv == null) c.init(Cipher.ENCRYPT_MODE, k);
        else c.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));
        return c.doFinal(plain);
    }

    private static InputStream in(byte[] b) {
        return new ByteArrayInputStream(b);
    }

    /**
     * Widens signed bytes to 0..255 for the int-array key; byte -1 becomes 255.
     */
    private static int[] ints(byte[] key) {
        int[] k = new int[key.length];
        for (int i = 0; i < k.length; i++) k[i] = key[i] & 0xff;
        return k;
    }

    @Test
    public void decryptsAesStream() throws Exception {
        // PKCS5 pads 100 bytes to 112, so the stream must strip the padding too.
        byte[] key = bytes(16, 7), plain = bytes(100, 13);
        byte[] enc = jdk("AES/ECB/PKCS5Padding", key, null, plain);
        assertArrayEquals(plain, new DecryptingInputStream(in(enc), 10, key, SHIFT_ROWS).readAllBytes());
    }

    @Test
    public void aesSegmentModePassesSkippedBlocksThrough() throws Exception {
        byte[] key = bytes(16, 7), plain = bytes(40, 13);
        byte[] enc = jdk("AES/ECB/PKCS5Padding", key, null, plain);
        // one block in every two is decrypted; the second arrives as plain bytes
        System.arraycopy(plain, 16, enc, 16, 16);
        // The 40 bytes pad to 48, three blocks: the match needs the first and third blocks
        // decrypted, the second passed through, and the padding stripped from the third.
        assertArrayEquals(plain, new DecryptingInputStream(in(enc), 10, key, SHIFT_ROWS, 1, 2).readAllBytes());
    }

    @Test
    public void decryptsBlockCipherStreamEcbAndCbc() throws Exception {
        byte[] key = bytes(16, 29), iv = bytes(8, 5), plain = bytes(100, 11);
        byte[] ecb = jdk("Blowfish/ECB/PKCS5Padding", key, null, plain);
        byte[] cbc = jdk("Blowfish/CBC/PKCS5Padding", key, iv, plain);
        // These calls use the last argument 0 for ECB data and 2 for CBC data decrypted with the
        // same IV.
        assertArrayEquals(plain, new BlockDecryptInputStream(in(ecb), ints(key), iv, 16, false, 0).readAllBytes());
        assertArrayEquals(plain, new BlockDecryptInputStream(in(cbc), ints(key), iv, 16, false, 2).readAllBytes());
    }

    @Test
    public void masksExactlyTheSetBitsAndRestores() {
        byte[] plain = bytes(66, 3), data = plain.clone();
        // Bits 0 and 5 are set; in 66 bytes they hit indices 0, 5 and 64.
        XorMask.applyXorMask(data, (byte) 0x5a, 1L | 1L << 5);
        for (int i = 0; i < data.length; i++) {
            // bit i wraps modulo 64, so index 64 follows bit 0
            boolean masked = i == 0 || i == 5 || i == 64;
            assertEquals((byte) (plain[i] ^ (masked ? 0x5a : 0)), data[i]);
        }
        // XOR undoes itself, so the same call restores the input.
        XorMask.applyXorMask(data, (byte) 0x5a, 1L | 1L << 5);
        assertArrayEquals(plain, data);
    }

    @Test
    public void truncatedBlockThrows() throws Exception {
        byte[] key = bytes(16, 7), plain = bytes(20, 13);
        // Padded, AES gives 32 bytes and Blowfish 24; cut to 20 and 12, each stream ends four
        // bytes into a block.
        byte[] aes = Arrays.copyOf(jdk("AES/ECB/PKCS5Padding", key, null, plain), 20);
        byte[] bf = Arrays.copyOf(jdk("Blowfish/ECB/PKCS5Padding", key, null, plain), 12);
        assertThrows(IllegalStateException.class,
                () -> new DecryptingInputStream(in(aes), 10, key, SHIFT_ROWS).readAllBytes());
        assertThrows(IllegalStateException.class,
                () -> new BlockDecryptInputStream(in(bf), ints(key), null, 16, false, 0).readAllBytes());
    }
}
