package com.lannono.sdk.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decrypts its source in 8-byte blocks with a TEA-style cipher.
 */
public final class RequestDetailsBuilder extends FilterInputStream {
    // Round constant: (sqrt(5) - 1) * 2^15, truncated to a short.
    private static final short DELTA = (short) (int) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));
    private static final long MASK = (1L << 32) - 1;
    private int k0, k1, k2, k3;

    private byte block[];
    private int pos, blockLen;
    private int numRounds;

    private final int counterMax;
    private final int counterLimit;
    private int counter = 1;

    private int nextByte = Integer.MAX_VALUE;

    private static final int MODE_CBC = 3;
    private int mode;
    private byte[] iv;
    private byte[] savedBlock;

    /**
     * Size of a block in bytes.
     */
    private static final int BLOCK_SIZE = 8;

    /**
     * Creates a decrypting stream over the given input.
     * @param in - Input stream to filter
     * @param key - key words; the first two are combined into a 64-bit key.
     * @param id - value mixed into the key words; 0 selects the default derivation.
     * @param iv - the Initialization Vector, an 8 byte array; copied only in CBC mode.
     * @param numRounds - the number of rounds, clamped to the range 5 to 16.
     * @param mode - the cipher mode; 3 selects CBC.
     * @throws IOException - if an IO error occurs.
     */
    public RequestDetailsBuilder(InputStream in, int[] key, int id, byte[] iv, int numRounds, int mode)
                               throws IOException  {

        this(in, key, id, iv, numRounds, mode, (byte) 0);
    }

    /**
     * Alternative Constructor.
     * @param in			Input Stream.
     * @param key			Key words used to decrypt the data.
     * @param id			Value mixed into the key words.
     * @param iv            Initialization Vector, used in CBC Mode.
     * @param numRounds		Number of rounds used to decrypt the data.
     * @param mode			The Mode used to decrypt the data.
     * @param sessionBits	Unused.
     * @throws IOException 	Thrown if there is an i/o error.
     */
    private RequestDetailsBuilder(InputStream in, int[] key, int id, byte[] iv, int numRounds, int mode,
                                  byte sessionBits) throws IOException {

        super(new BufferedInputStream(in, 4096));
        this.block = new byte[BLOCK_SIZE];
        this.iv = new byte[BLOCK_SIZE];
        this.savedBlock = new byte[BLOCK_SIZE];
        this.pos = BLOCK_SIZE;
        this.blockLen = BLOCK_SIZE;

        this.numRounds = (numRounds < 5) ? 5 : ((numRounds > 16) ? 16 : numRounds);

        this.mode = mode;
        if (mode == MODE_CBC) {
            System.arraycopy(iv, 0, this.iv, 0, BLOCK_SIZE);
        }

        long fullKey = ((key[0] & MASK) << 32) | (key[1] & MASK);

        if (id == 0) {
            // Derive the four key words from the 64-bit key alone.
            k0 = (int) fullKey;
            k1 = (int) ((fullKey >> 3) * DELTA >> 32);
            k2 = (int) (fullKey >> 32);
            k3 = (int) ((fullKey >> 3) + DELTA);
        } else {
            int keyPart = k0 = (int) fullKey;
            k1 = keyPart * id;
            k2 = keyPart ^ id;
            k3 = (int) (fullKey >> 32);
        }
        counterLimit = 100;
        counterMax = counterLimit;
    }

    /**
     * Reads the next byte of decrypted data. The value byte is returned
     * as an int in the range 0 to 255, or -1 at the end of the data.
     *
     * @return     The byte read as an integer value (between 0 and 255) or -1 if EOF encountered.
     * @throws     IOException if an I/O error occurs.
     */
    @Override
    public final int read() throws IOException {
        int ret = -1;
        if (refill() > pos) {
            ret = block[pos++] & 0xff;
        }

        return ret;
    }

    /**
     * Reads up to <code>length</code> bytes of decrypted data into
     * an array of bytes.
     *
     * @param      buffer   	The buffer into which the data is read.
     * @param      offset   	The start offset of the data.
     * @param      length   	The maximum number of bytes to read.
     * @return     the total number of bytes read into the buffer, or -1 if there is no more data because the end of the stream has been reached.
     * @throws     IOException if an I/O error occurs.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {

        int finalPos = offset + length;
        int ret = length;

        // Copy bytes from the decrypted block, refilling it from the
        // underlying stream whenever it is exhausted.
        for (int currPos = offset; currPos < finalPos; currPos++) {
            if (refill() <= pos) {
                // End of data: -1 if nothing was read, else the count read so far.
                ret = (currPos == offset) ? -1 : length - (finalPos - currPos);
                break;
            }

            // Read a byte of data from the cached, decrypted block.
            buffer[currPos] = block[pos++];
        }

        return ret;
    }

    /**
     * Decrypts the next block once the current one is used up.
     *
     * @return the number of valid bytes in the current block.
     */
    private int refill() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            // Prime the look-ahead byte on first use.
            nextByte = in.read();
        }

        if (pos == BLOCK_SIZE) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            // Read the rest of the block.
            int filled = 1;
            do {
                int count = in.read(block, filled, (BLOCK_SIZE - filled));
                if (count <= 0) {
                    break;
                }
                filled += count;
            } while (filled < BLOCK_SIZE);

            if (filled < BLOCK_SIZE) {
                throw new IllegalStateException("unexpected block size");
            }

            if (counterLimit == counterMax) {
                decrypt();
            } else {
                if (counter <= counterLimit) {
                    decrypt();
                }

                if (counter < counterMax) {
                    counter++;
                } else {
                    counter = 1;
                }
            }
            nextByte = in.read();
            pos = 0;

            // The last block carries the padding length in its final byte.
            blockLen = nextByte < 0 ? BLOCK_SIZE - (block[BLOCK_SIZE - 1] & 0xff) : BLOCK_SIZE;
        }

        return blockLen;
    }

    private void decrypt() {
        if (mode == MODE_CBC) {
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }

        int y = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0x00ff0000) +
                (block[2] << 8 & 0x0000ff00) + (block[3] & 0x000000ff);

        int z = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0x00ff0000) +
                (block[6] << 8 & 0x0000ff00) + (block[7] & 0x000000ff);

        int  n     = numRounds;
        while (n-- > 0) {
            int maxEncryptCounter = (n + 1) * DELTA; // For storing the multiple of 'magic number' * round num

            int kContribY = (y << 4) + k2 ^ y + maxEncryptCounter ^ (y >>> 5) + k3;
            z -= kContribY;

            int kContribZ = (z << 4) + k0 ^ z + maxEncryptCounter ^ (z >>> 5) + k1;
            y -= kContribZ;
        }

        // Store the decrypted data state back into the block holder.
        block[0] = (byte) (y >> 24);
        block[1] = (byte) (y >> 16);
        block[2] = (byte) (y >> 8);
        block[3] = (byte) y;
        block[4] = (byte) (z >> 24);
        block[5] = (byte) (z >> 16);
        block[6] = (byte) (z >> 8);
        block[7] = (byte) z;

        if (mode == MODE_CBC) {
            for (int i = 0; i < BLOCK_SIZE; i++) {
                block[i] ^= iv[i];
            }
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    /**
     * Returns the number of decrypted bytes left in the current block.
     *
     * @return     the number of bytes that can be read from this input stream without blocking.
     * @throws     IOException if an I/O error occurs.
     */
    @Override
    public final int available() throws IOException {
        int ret = refill();

        return ret - pos;
    }

    /*
     * Tests if this input stream supports the mark and reset methods.
     *
     * @return  the value <code>false</code>.
     * @see     java.io.InputStream#mark(int)
     * @see     java.io.InputStream#reset()
     */
    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * Skips over and discards up to n bytes of data by reading them.
     * Fewer bytes are skipped if the end of the data is reached.
     * If n is negative, no bytes are skipped.
     *
     * @param n the number of bytes to be skipped.
     * @return the actual number of bytes skipped.
     * @exception IOException if an I/O error occurs.
     */
    @Override
    public final long skip(long n) throws IOException {
        long ret = 0;
        for (; ret < n; ret++) {
            if (read() == -1) {
                break;
            }
        }
        return ret;
    }
}
