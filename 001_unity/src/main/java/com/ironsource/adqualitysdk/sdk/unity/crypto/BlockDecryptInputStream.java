/*
 * Reads 8-byte ciphertext blocks from the wrapped stream, decrypts them through CipherCore with a
 * KeySchedule built from the int key, and hands out the plaintext byte by byte. fillBuffer keeps
 * one byte of lookahead to tell when a block is the last, whose final byte is a padding count
 * trimmed from the output. In mode 2 each decrypted block is also XORed with the previous
 * ciphertext block, starting from the given IV. The segment settings can leave some blocks
 * undecrypted.
 */
package com.ironsource.adqualitysdk.sdk.unity.crypto;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream
{
    private final int rounds;
    private KeySchedule keys;

    private byte[] block, iv, chainBuffer;
    private int[] outWords;
    private int position, limit;
    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet; afterwards it holds the
     * next input byte, or -1 at end of stream.
     */
    private int lookahead = Integer.MAX_VALUE;
    private int mode;

    private final int segmentSize, maxSegmentSize;
    /**
     * Position of the current block within a cycle of maxSegmentSize blocks, running from 1 to
     * maxSegmentSize.
     */
    private int counter = 1;

    public BlockDecryptInputStream(InputStream in, int[] key, byte[] iv,
            int rounds, boolean tableSwitch, int mode) throws IOException {
        this(in, key, iv, rounds, tableSwitch, mode, 100, 100);
    }

    public BlockDecryptInputStream(InputStream in, int[] key, byte[] iv,
            int rounds, boolean tableSwitch, int mode, int segmentSize,
            int maxSegmentSize) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // Clamped to 3..16, e.g. 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.chainBuffer = new byte[8];
        this.outWords = new int[2];
        // position == 8 means no decrypted block is buffered, so the first read pulls one in.
        this.position = 8;
        this.limit = 8;
        this.mode = mode;

        // mode 2 chains blocks with the initialization vector
        if (this.mode == 2) {
            // Only the first 8 bytes are copied, so iv must have at least 8 in this mode; other
            // modes ignore it.
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }

        this.keys = new KeySchedule(key, this.rounds, true, tableSwitch);

        this.segmentSize = segmentSize;
        this.maxSegmentSize = maxSegmentSize;
    }

    public int read() throws IOException {
        this.fillBuffer();

        if (this.position >= this.limit) {
            return -1;
        } else {
            return this.block[this.position++] & 0xff;
        }
    }

    /**
     * At end of stream returns -1 if nothing was copied, otherwise the count copied so far, which
     * equals offset - off.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        for (int offset = off, k = offset + len; offset < k;) {
            this.fillBuffer();

            if (this.position >= this.limit) {
                return offset == off ? -1 : len - (k - offset);
            }

            b[offset++] = this.block[this.position++];
        }

        return len;
    }

    /**
     * Skips by reading single bytes, so it stops early at end of stream and returns how many were
     * consumed.
     */
    public long skip(long n) throws IOException {
        long i;

        for (i = 0; i < n && this.read() != -1; ++i) {
        }

        return i;
    }

    /**
     * May block to load the next block; reports only what is left of the current decrypted block.
     */
    public int available() throws IOException {
        this.fillBuffer();
        return this.limit - this.position;
    }

    public boolean markSupported() {
        return false;
    }

    /**
     * The ciphertext is saved first because decryption overwrites block in place, and it becomes
     * the chaining value for the next block.
     */
    private void decryptCurrentBlock() {
        if (this.mode == 2) {
            System.arraycopy(this.block, 0, this.chainBuffer, 0,
                    this.block.length);
        }

        // Bytes are packed big-endian into two words; the masks keep the parts disjoint, so + acts
        // as |.
        CipherCore.processBlock(
                (this.block[0] << 24 & 0xff000000) +
                (this.block[1] << 16 & 0x00ff0000) +
                (this.block[2] << 8 & 0x0000ff00) +
                (this.block[3] & 0x000000ff),
                (this.block[4] << 24 & 0xff000000) +
                (this.block[5] << 16 & 0x00ff0000) +
                (this.block[6] << 8 & 0x0000ff00) +
                (this.block[7] & 0x000000ff),
                false, this.rounds, this.keys.roundKeys, this.keys.tables,
                this.outWords);

        int xl = this.outWords[0], xr = this.outWords[1];
        this.block[0] = (byte) (xl >> 24);
        this.block[1] = (byte) (xl >> 16);
        this.block[2] = (byte) (xl >> 8);
        this.block[3] = (byte) xl;
        this.block[4] = (byte) (xr >> 24);
        this.block[5] = (byte) (xr >> 16);
        this.block[6] = (byte) (xr >> 8);
        this.block[7] = (byte) xr;

        if (this.mode == 2) {
            this.xorWithChain();
            System.arraycopy(this.chainBuffer, 0, this.iv, 0,
                    this.chainBuffer.length);
        }
    }

    private void xorWithChain() {
        for (int i = 0; i < 8; ++i) {
            this.block[i] ^= this.iv[i];
        }
    }

    /**
     * Loads and decrypts a new block only once the current one is used up. The input must be a
     * positive whole number of 8-byte blocks: a missing or short block throws
     * IllegalStateException. With segmentSize 2 and maxSegmentSize 4, blocks 1, 2, 5, 6 and so on
     * are decrypted while 3, 4, 7, 8 pass through as read; equal sizes, as in the 100/100 default,
     * decrypt every block.
     */
    private int fillBuffer() throws IOException {
        if (this.lookahead == Integer.MAX_VALUE) {
            this.lookahead = this.in.read();
        }

        if (this.position == 8) {
            this.block[0] = (byte) this.lookahead;
            if (this.lookahead < 0)
                throw new IllegalStateException("unexpected block size");

            int pos = 1;
            do {
                // read may return fewer bytes than asked, so the loop keeps reading until the
                // block is full or the stream ends.
                int len = this.in.read(this.block, pos, 8 - pos);
                if (len <= 0)
                    break;
                pos += len;
            } while (pos < 8);
            if (pos < 8)
                throw new IllegalStateException("unexpected block size");

            if (this.segmentSize == this.maxSegmentSize) {
                this.decryptCurrentBlock();
            } else {
                if (this.counter <= this.segmentSize) {
                    this.decryptCurrentBlock();
                }

                this.advanceCounter();
            }

            this.lookahead = this.in.read();
            this.position = 0;
            // On the last block its final byte gives the padding length; e.g. 0x03 leaves limit 5,
            // so five bytes are returned, and 0x08 leaves none.
            this.limit = this.lookahead < 0 ?
                    8 - (this.block[7] & 0xff) : 8;
        }

        return this.limit;
    }

    /**
     * Wraps after maxSegmentSize, e.g. with 4 the counter runs 1, 2, 3, 4, 1.
     */
    private void advanceCounter() {
        if (this.counter < this.maxSegmentSize)
            ++this.counter;
        else
            this.counter = 1;
    }
}
