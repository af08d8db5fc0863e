/*
 * Decrypts a stream of 16-byte blocks with a table-driven AES-style inverse cipher whose
 * byte-to-word routing comes from caller-supplied index rows, and serves the plaintext byte by
 * byte. The constructor expands the 16-byte key into a decryption schedule through AesKeySchedule
 * and inverts the index rows. fillBuffer then reads one block at a time, keeping one byte of
 * lookahead to spot the last block, whose final plaintext byte is a padding count. Segment
 * settings can let some blocks pass through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.unity.crypto;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    /**
     * Aliases of AesKeySchedule's tables: the four round tables give the inverse column mixing of
     * the inverse-substituted byte, and inverseSbox undoes the substitution in the last round.
     */
    private final static byte[] inverseSbox = AesKeySchedule.invSbox;
    private final static int[] roundTable0 = AesKeySchedule.encTable0;
    private final static int[] roundTable1 = AesKeySchedule.encTable1;
    private final static int[] roundTable2 = AesKeySchedule.encTable2;
    private final static int[] roundTable3 = AesKeySchedule.encTable3;

    private final int rounds;
    private final int[] roundKeys;
    /**
     * inverseIndices[r][c] names which of the four state words supplies byte row r for output
     * column c.
     */
    private final byte[][] inverseIndices;
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];

    /**
     * Plaintext of the current block; position and limit index into it.
     */
    private final byte[] buffer = new byte[16];
    private final int segmentSize, maxSegmentSize;
    private int counter = 1;

    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet; afterwards it holds the
     * next input byte, or -1 at end of stream.
     */
    private int lookahead = Integer.MAX_VALUE;
    private int position = 16;
    private int limit = 16;

    public DecryptingInputStream(InputStream in, int rounds, byte[] key,
            byte[][] inverseIndices) {
        this(in, rounds, key, inverseIndices, 100, 100);
    }

    public DecryptingInputStream(InputStream in, int rounds, byte[] key,
            byte[][] inverseIndices, int segmentSize, int maxSegmentSize) {
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        // Throws IllegalArgumentException unless key has 16 bytes; more than 10 rounds runs past
        // the round constants during expansion.
        roundKeys = AesKeySchedule.expandDecryptKey(key, rounds);
        // The rows are inverted once here so decryptBlock can index them directly.
        this.inverseIndices = invertIndices(inverseIndices);

        this.segmentSize = segmentSize;
        this.maxSegmentSize = maxSegmentSize;
    }

    public int read() throws IOException {
        this.fillBuffer();

        if (this.position >= this.limit) {
            return -1;
        } else {
            return this.buffer[this.position++] & 0xff;
        }
    }

    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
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

            b[offset++] = this.buffer[this.position++];
        }

        return len;
    }

    /**
     * Skips by reading single bytes, so it stops early at end of stream and returns how many were
     * consumed.
     */
    public long skip(long n) throws IOException {
        long i;

        for (i = 0; i < n && this.read() != -1; ++i) { }

        return i;
    }

    /**
     * May block to load the next block; reports only what is left of the current decrypted block.
     */
    public int available() throws IOException {
        this.fillBuffer();
        return this.limit - this.position;
    }

    public void close() throws IOException {
        super.close();
    }

    public boolean markSupported() {
        return false;
    }

    /**
     * Both do nothing, in line with markSupported returning false; reset never rewinds.
     */
    public synchronized void mark(int readAheadLimit) { }

    public synchronized void reset() throws IOException { }

    /**
     * For each row, returns the inverse permutation: inverse[i][v] = j where indices[i][j] = v,
     * e.g. {1, 2, 3, 0} becomes {3, 0, 1, 2}. Each value must lie between 0 and the row length
     * minus 1, or the write throws; with a repeated value the later j wins and some slot stays 0.
     */
    private byte[][] invertIndices(byte[][] indices) {
        byte[][] inverse = new byte[indices.length][];

        for (int i = 0; i < indices.length; ++i) {
            inverse[i] = new byte[indices[i].length];

            for (int j = 0; j < indices[i].length; ++j)
                inverse[i][indices[i][j]] = (byte) j;
        }

        return inverse;
    }

    /**
     * Refills only when the current block is used up (position == 16). Input must be a positive
     * whole number of 16-byte blocks, or IllegalStateException is thrown. When segmentSize differs
     * from maxSegmentSize, only the first segmentSize blocks of each cycle of maxSegmentSize are
     * decrypted and the rest are copied through unchanged; e.g. 3 and 5 decrypt blocks 1 to 3,
     * skip 4 and 5, and repeat.
     */
    private int fillBuffer() throws IOException {
        if (this.lookahead == Integer.MAX_VALUE)
            this.lookahead = this.in.read();

        if (this.position == 16) {
            this.block[0] = (byte) this.lookahead;
            if (this.lookahead < 0)
                throw new IllegalStateException("unexpected block size");

            int pos = 1;
            do {
                // read may return fewer bytes than asked, so the loop keeps reading until the
                // block is full or the stream ends.
                int len = this.in.read(this.block, pos, 16 - pos);
                if (len <= 0)
                    break;
                pos += len;
            } while (pos < 16);

            if (pos < 16)
                throw new IllegalStateException("unexpected block size");

            if (this.segmentSize == this.maxSegmentSize) {
                this.decryptBlock(this.block, 0, this.buffer, 0);
            } else {
                if (this.counter <= this.segmentSize) {
                    this.decryptBlock(this.block, 0, this.buffer, 0);
                } else {
                    // Undecrypted blocks still go into buffer, because reads and the padding check
                    // both use buffer.
                    System.arraycopy(this.block, 0, this.buffer, 0,
                            this.block.length);
                }

                this.advanceCounter();
            }

            this.lookahead = this.in.read();
            this.position = 0;
            // The padding count is taken from the last plaintext byte, e.g. 0x04 leaves 12 bytes
            // and 0x10 empties the final block.
            this.limit = this.lookahead < 0 ?
                    16 - (this.buffer[15] & 0xff) : 16;
        }

        return this.limit;
    }

    /**
     * XORs the four big-endian input words with the first four round keys, then runs rounds - 1
     * table rounds, each gathering one byte per row from the words inverseIndices names. It
     * finishes with inverse substitution and the last four round keys, without column mixing.
     * roundKeys must hold 4 × (rounds + 1) words, as expandDecryptKey provides; e.g. with 10
     * rounds the final key words start at 40.
     */
    private void decryptBlock(byte[] inBuffer, int inOffset, byte[] outBuffer,
            int outOffset) {
        int k, inPos = inOffset;
        // The first byte's sign-extended bits are shifted out, so it needs no mask.
        this.state[0] = ((inBuffer[inPos++] << 24)
                | ((inBuffer[inPos++] & 0xff) << 16)
                | ((inBuffer[inPos++] & 0xff) << 8)
                | (inBuffer[inPos++] & 0xff))
                ^ this.roundKeys[0];
        this.state[1] = ((inBuffer[inPos++] << 24)
                | ((inBuffer[inPos++] & 0xff) << 16)
                | ((inBuffer[inPos++] & 0xff) << 8)
                | (inBuffer[inPos++] & 0xff))
                ^ this.roundKeys[1];
        this.state[2] = ((inBuffer[inPos++] << 24)
                | ((inBuffer[inPos++] & 0xff) << 16)
                | ((inBuffer[inPos++] & 0xff) << 8)
                | (inBuffer[inPos++] & 0xff))
                ^ this.roundKeys[2];
        this.state[3] = ((inBuffer[inPos++] << 24)
                | ((inBuffer[inPos++] & 0xff) << 16)
                | ((inBuffer[inPos++] & 0xff) << 8)
                | (inBuffer[inPos] & 0xff))
                ^ this.roundKeys[3];

        // keyIndex stays at round × 4, the first of that round's four key words.
        int round = 1,
            keyIndex = round * 4;
        // Each new word takes one byte per row from the state word inverseIndices names; >>> 24
        // needs no mask because the unsigned shift already yields 0..255.
        while (round < this.rounds)
        {
			// State 0
			int res = roundTable0[this.state[this.inverseIndices[0][0]] >>> 24];
			res ^= roundTable1[(this.state[this.inverseIndices[1][0]] >>> 16) & 0xFF];
			res ^= roundTable2[(this.state[this.inverseIndices[2][0]] >>> 8) & 0xFF];
			res ^= roundTable3[this.state[this.inverseIndices[3][0]] & 0xFF];
			int state0 = res ^ this.roundKeys[keyIndex];

			// State 1
			res = roundTable0[this.state[this.inverseIndices[0][1]] >>> 24];
			res ^= roundTable1[(this.state[this.inverseIndices[1][1]] >>> 16) & 0xFF];
			res ^= roundTable2[(this.state[this.inverseIndices[2][1]] >>> 8) & 0xFF];
			res ^= roundTable3[this.state[this.inverseIndices[3][1]] & 0xFF];
			int state1 = res ^ this.roundKeys[keyIndex + 1];

			// State 2
			res = roundTable0[this.state[this.inverseIndices[0][2]] >>> 24];
			res ^= roundTable1[(this.state[this.inverseIndices[1][2]] >>> 16) & 0xFF];
			res ^= roundTable2[(this.state[this.inverseIndices[2][2]] >>> 8) & 0xFF];
			res ^= roundTable3[this.state[this.inverseIndices[3][2]] & 0xFF];
			int state2 = res ^ this.roundKeys[keyIndex + 2];

			// State 3
			res = roundTable0[this.state[this.inverseIndices[0][3]] >>> 24];
			res ^= roundTable1[(this.state[this.inverseIndices[1][3]] >>> 16) & 0xFF];
			res ^= roundTable2[(this.state[this.inverseIndices[2][3]] >>> 8) & 0xFF];
			res ^= roundTable3[this.state[this.inverseIndices[3][3]] & 0xFF];
			int state3 = res ^ this.roundKeys[keyIndex + 3];

			// all four words are computed from the previous round's state
			this.state[0] = state0;
			this.state[1] = state1;
			this.state[2] = state2;
			this.state[3] = state3;
        	
            round += 1;
            keyIndex += 4;
        }

        // The final round's byte casts keep only the low 8 bits of each shifted key word, so the
        // key's top bytes need no mask.
        int outPos = outOffset;
        k = this.roundKeys[keyIndex];
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[0][0]] >>> 24] ^ (k >>> 24));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[1][0]] >>> 16) & 0xff]
                        ^ (k >>> 16));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[2][0]] >>> 8) & 0xff]
                        ^ (k >>> 8));
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[3][0]] & 0xff] ^ k);

        k = this.roundKeys[keyIndex + 1];
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[0][1]] >>> 24] ^ (k >>> 24));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[1][1]] >>> 16) & 0xff]
                        ^ (k >>> 16));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[2][1]] >>> 8) & 0xff]
                        ^ (k >>> 8));
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[3][1]] & 0xff] ^ k);

        k = this.roundKeys[keyIndex + 2];
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[0][2]] >>> 24] ^ (k >>> 24));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[1][2]] >>> 16) & 0xff]
                        ^ (k >>> 16));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[2][2]] >>> 8) & 0xff]
                        ^ (k >>> 8));
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[3][2]] & 0xff] ^ k);

        k = this.roundKeys[keyIndex + 3];
        outBuffer[outPos++] = (byte) (inverseSbox
                [this.state[this.inverseIndices[0][3]] >>> 24] ^ (k >>> 24));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[1][3]] >>> 16) & 0xff]
                        ^ (k >>> 16));
        outBuffer[outPos++] = (byte) (inverseSbox
                [(this.state[this.inverseIndices[2][3]] >>> 8) & 0xff]
                        ^ (k >>> 8));
        outBuffer[outPos] = (byte) (inverseSbox
                [this.state[this.inverseIndices[3][3]] & 0xff] ^ k);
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
