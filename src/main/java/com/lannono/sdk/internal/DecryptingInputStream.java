/*
 * Decrypts a stream of 16-byte blocks as it is read and hands callers plaintext through the usual
 * InputStream read methods. Every read goes through refill. Whenever the 16-byte output buffer is
 * used up, refill pulls the next full ciphertext block from a buffered source, runs it through
 * decryptBlock and resets the read position. One source byte is always read ahead, so refill can
 * tell which block is the last and trim its padding. The round keys and the inverted index tables
 * are built once in the constructor and shared by every block, while state, block and output are
 * buffers reused across calls.
 */
package com.lannono.sdk.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private static final byte[] FINAL_TABLE = CipherTables.finalRoundTable;

    private static final int[] TABLE_0 = CipherTables.roundTable0;
    private static final int[] TABLE_1 = CipherTables.roundTable1;
    private static final int[] TABLE_2 = CipherTables.roundTable2;
    private static final int[] TABLE_3 = CipherTables.roundTable3;

    /**
     * Scratch words for decryptBlock, reused for every block.
     */
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];

    private int blockCounter = 1;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; after that it holds the next
     * source byte, or -1 at end of input.
     */
    private int lookahead = Integer.MAX_VALUE;
    /**
     * Starting at 16 makes the first refill treat the buffer as used up and decrypt the first
     * block.
     */
    private int outputPos = 16;
    private int outputLen = 16;

    private final int rounds;
    private final int[] roundKeys;
    private final byte[][] byteIndexTables;
    private final int reseedThreshold;
    private final int cycleLength;

    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] indexTables) {
        this(in, rounds, key, indexTables, (byte) 0);
    }

    private DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] indexTables, byte flag) {
        // Buffering keeps refill's one-byte lookahead reads from reaching the underlying stream
        // once per byte.
        super(new BufferedInputStream(in, 4096));

        this.rounds = rounds;
        // decryptBlock reads 4 * (rounds + 1) words from this array (44 for 10 rounds), so the key
        // schedule must supply at least that many.
        this.roundKeys = CipherTables.expandKey(key, rounds);
        // The given tables are inverted here, and decryptBlock always indexes state words through
        // the inverted form.
        this.byteIndexTables = buildInverseTables(indexTables);
        this.reseedThreshold = 100;
        this.cycleLength = 100;
    }

    @Override
    public final int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        // With len 0 the loop is skipped and 0 is returned without touching the source.
        for (int i = off; i < off + len; i++) {
            refill();

            if (outputPos >= outputLen) {
                // Returns the count copied so far, which works out to i - off: with off 2, len 10
                // and a stop at i 7, the result is 10 - 5 = 5. If nothing was copied, the stream
                // has ended and -1 is returned.
                return (i == off) ? -1 : len - (off + len - i);
            }

            buf[i] = output[outputPos++];
        }

        return len;
    }

    @Override
    public final int read() throws IOException {
        refill();

        if (outputPos >= outputLen) {
            return -1;
        }

        // The mask gives 0 to 255, so a 0xFF byte is not mistaken for end of stream.
        return output[outputPos++] & 0xFF;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final int available() throws IOException {
        // refill may block on the source to decrypt the next block, and the count covers only the
        // current block, not the rest of the stream.
        refill();
        return outputLen - outputPos;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        // No-op for non-markable stream
    }

    @Override
    public final synchronized void reset() throws IOException {
        // No-op for non-markable stream
    }

    @Override
    public final long skip(long n) throws IOException {
        // Decrypts and discards one byte at a time and stops early at end of stream; an n of zero
        // or less skips nothing.
        long skipped = 0;
        while (skipped < n && read() != -1) skipped++;
        return skipped;
    }

    // Table-driven transform of one 16-byte block using the expanded round keys.
    private void decryptBlock(byte[] input, byte[] output) {
        int[] s = state;
        // Packs four bytes big-endian into a word and mixes in the first key word. Byte 0 needs no
        // mask because shifting by 24 drops its sign-extended bits.
        int s0 = ((input[0] << 24) | ((input[1] & 0xFF) << 16) | ((input[2] & 0xFF) << 8) | (input[3] & 0xFF)) ^ roundKeys[0];
        int s1 = ((input[4] << 24) | ((input[5] & 0xFF) << 16) | ((input[6] & 0xFF) << 8) | (input[7] & 0xFF)) ^ roundKeys[1];
        int s2 = ((input[8] << 24) | ((input[9] & 0xFF) << 16) | ((input[10] & 0xFF) << 8) | (input[11] & 0xFF)) ^ roundKeys[2];
        int s3 = ((input[12] << 24) | ((input[13] & 0xFF) << 16) | ((input[14] & 0xFF) << 8) | (input[15] & 0xFF)) ^ roundKeys[3];
        s[0] = s0;
        s[1] = s1;
        s[2] = s2;
        s[3] = s3;

        int keyIndex = 4;
        // Runs rounds - 1 table rounds. For each column, byte b (high byte first) is taken from
        // the state word that byteIndexTables[b] picks, looked up in TABLE_b, and XORed with the
        // next four key words.
        for (int round = 1; round < rounds; round++) {
            s0 = TABLE_0[s[byteIndexTables[0][0]] >>> 24] ^
                    TABLE_1[(s[byteIndexTables[1][0]] >>> 16) & 0xFF] ^
                    TABLE_2[(s[byteIndexTables[2][0]] >>> 8) & 0xFF] ^
                    TABLE_3[s[byteIndexTables[3][0]] & 0xFF] ^ roundKeys[keyIndex];

            s1 = TABLE_0[s[byteIndexTables[0][1]] >>> 24] ^
                    TABLE_1[(s[byteIndexTables[1][1]] >>> 16) & 0xFF] ^
                    TABLE_2[(s[byteIndexTables[2][1]] >>> 8) & 0xFF] ^
                    TABLE_3[s[byteIndexTables[3][1]] & 0xFF] ^ roundKeys[keyIndex + 1];

            s2 = TABLE_0[s[byteIndexTables[0][2]] >>> 24] ^
                    TABLE_1[(s[byteIndexTables[1][2]] >>> 16) & 0xFF] ^
                    TABLE_2[(s[byteIndexTables[2][2]] >>> 8) & 0xFF] ^
                    TABLE_3[s[byteIndexTables[3][2]] & 0xFF] ^ roundKeys[keyIndex + 2];

            s3 = TABLE_0[s[byteIndexTables[0][3]] >>> 24] ^
                    TABLE_1[(s[byteIndexTables[1][3]] >>> 16) & 0xFF] ^
                    TABLE_2[(s[byteIndexTables[2][3]] >>> 8) & 0xFF] ^
                    TABLE_3[s[byteIndexTables[3][3]] & 0xFF] ^ roundKeys[keyIndex + 3];

            // All four words are computed from the previous round before any is stored back,
            // because each one reads several entries of s.
            s[0] = s0;
            s[1] = s1;
            s[2] = s2;
            s[3] = s3;

            keyIndex += 4;
        }

        // The last round uses the byte table and XORs in each key word one byte at a time. The
        // byte cast keeps only the low 8 bits, so k >>> 24 adds just the top key byte.
        int k = roundKeys[keyIndex];
        output[0] = (byte)((FINAL_TABLE[s[byteIndexTables[0][0]] >>> 24]) ^ (k >>> 24));
        output[1] = (byte)((FINAL_TABLE[(s[byteIndexTables[1][0]] >>> 16) & 0xFF]) ^ (k >>> 16));
        output[2] = (byte)((FINAL_TABLE[(s[byteIndexTables[2][0]] >>> 8) & 0xFF]) ^ (k >>> 8));
        output[3] = (byte)((FINAL_TABLE[s[byteIndexTables[3][0]] & 0xFF]) ^ k);

        k = roundKeys[keyIndex + 1];
        output[4] = (byte)((FINAL_TABLE[s[byteIndexTables[0][1]] >>> 24]) ^ (k >>> 24));
        output[5] = (byte)((FINAL_TABLE[(s[byteIndexTables[1][1]] >>> 16) & 0xFF]) ^ (k >>> 16));
        output[6] = (byte)((FINAL_TABLE[(s[byteIndexTables[2][1]] >>> 8) & 0xFF]) ^ (k >>> 8));
        output[7] = (byte)(k ^ (FINAL_TABLE[s[byteIndexTables[3][1]] & 0xFF]));

        k = roundKeys[keyIndex + 2];
        output[8] = (byte)((FINAL_TABLE[s[byteIndexTables[0][2]] >>> 24]) ^ (k >>> 24));
        output[9] = (byte)((FINAL_TABLE[(s[byteIndexTables[1][2]] >>> 16) & 0xFF]) ^ (k >>> 16));
        output[10] = (byte)((FINAL_TABLE[(s[byteIndexTables[2][2]] >>> 8) & 0xFF]) ^ (k >>> 8));
        output[11] = (byte)(k ^ (FINAL_TABLE[s[byteIndexTables[3][2]] & 0xFF]));

        k = roundKeys[keyIndex + 3];
        output[12] = (byte)((FINAL_TABLE[s[byteIndexTables[0][3]] >>> 24]) ^ (k >>> 24));
        output[13] = (byte)((FINAL_TABLE[(s[byteIndexTables[1][3]] >>> 16) & 0xFF]) ^ (k >>> 16));
        output[14] = (byte)((FINAL_TABLE[(s[byteIndexTables[2][3]] >>> 8) & 0xFF]) ^ (k >>> 8));
        output[15] = (byte)(k ^ (FINAL_TABLE[s[byteIndexTables[3][3]] & 0xFF]));
    }

    private static byte[][] buildInverseTables(byte[][] tables) {
        // Inverts each row: if tables[i][j] is v, then inv[i][v] is j, so {2,0,1} becomes {1,2,0}.
        // Entries must be non-negative and below the row length or the store throws, and a
        // repeated value keeps the last j.
        byte[][] inv = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            inv[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) {
                inv[i][tables[i][j]] = (byte) j;
            }
        }
        return inv;
    }

    private int refill() throws IOException {
        // Runs on the first call only, reading the first byte so a block can be assembled and end
        // of input detected.
        if (lookahead == Integer.MAX_VALUE) {
            lookahead = in.read();
        }

        // A new block is decrypted only after all 16 output bytes are used. A trimmed last block
        // leaves outputPos below 16, so later reads report end of stream instead of refilling.
        if (outputPos == 16) {
            block[0] = (byte) lookahead;

            // Reaching end of input at a block boundary, including an empty source, throws
            // IllegalStateException rather than returning -1.
            if (lookahead < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int offset = 1;
            int len;
            // Loops because read may return fewer bytes than asked for. A return of 0 or -1 stops
            // the loop, and a short block throws below.
            while (offset < 16 && (len = in.read(block, offset, 16 - offset)) > 0) {
                offset += len;
            }

            if (offset < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            if (reseedThreshold == cycleLength) {
                decryptBlock(block, output);
            } else {
                // Blocks past the threshold within a cycle are passed through unchanged.
                if (blockCounter <= reseedThreshold) {
                    decryptBlock(block, output);
                } else {
                    System.arraycopy(block, 0, output, 0, block.length);
                }

                if (blockCounter < cycleLength) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            }

            // Reading the next byte now shows whether this block was the last one.
            lookahead = in.read();
            outputPos = 0;
            // On the last block, its final byte gives the number of padding bytes to drop.
            outputLen = (lookahead >= 0) ? 16 : (16 - (output[15] & 0xFF));
        }

        return outputLen;
    }
}
