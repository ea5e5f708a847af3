package com.lannono.sdk.internal;

public final class RequestDetails {

    private static byte[] sbox = new byte[256];
    static final byte[] inverseSbox = new byte[256];

    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];

    private static int[] rcon = new int[10];

    static {
        for (int p = 1, q = 1; ;) {
            /*
             * multiply p by 3
             */
            p = (p ^ (p << 1) ^ (((p & 0x80) != 0) ? 0x1B : 0)) & 0xFF;

            /*
             * divide q by 3 (equals multiplication by 0xf6)
             */
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q ^= ((q & 0x80) != 0) ? 0x09 : 0;
            q &= 0xFF;

            /*
             * compute the affine transformation
             */
            int xformed = q ^ ((q << 1) | (q >> 7)) ^ ((q << 2) | (q >> 6)) ^
                    ((q << 3) | (q >> 5)) ^ ((q << 4) | (q >> 4));

            sbox[p & 0xFF] = (byte) (xformed ^ 0x63);

            if ((p & 0xFF) == 1) {
                break;
            }
        }
        /*
         * 0 is a special case ... it does not have a multiplicative inverse.
         */
        sbox[0] = 0x63;


        for (int curVal = 0; curVal < 256; curVal++) {
            int curSbox = sbox[curVal] & 0xFF;
            inverseSbox[curSbox] = (byte) curVal;

            /*
             * Each entry holds the value multiplied by the inverse MixColumns
             * coefficients [14 9 13 11]. It is stored at the index of the value's
             * S-box image, so key words can be looked up through the forward S-box.
             * The other three tables are byte rotations of the first.
             */
            int x2 = curVal << 1;
            if (x2 >= 256) {
                x2 ^= 0x011B;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 0x011B;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 0x011B;
            }
            int x9 = x8 ^ curVal;
            int cumul =
                    ((x2 ^ x4 ^ x8) << 24) |
                            (x9 << 16) |
                            ((x9 ^ x4) << 8) |
                            (x9 ^ x2);

            te0[curSbox] = cumul;
            te1[curSbox] = cumul << 24 | cumul >>> 8;
            te2[curSbox] = cumul << 16 | cumul >>> 16;
            te3[curSbox] = cumul << 8 | cumul >>> 24;
        }

        int curRcon = 1;
        rcon[0] = curRcon << 24;
        for (int i = 1; i < 10; i++) {
            curRcon = (curRcon < 0x80) ? (curRcon << 1) :
                    ((curRcon << 1) ^ 0x011B);
            rcon[i] = curRcon << 24;
        }
    }

    public static byte[][] encode(int codeNumber) {
        byte[][] ret = new byte[4][];

        // The relevant 2 bits are shifted to the bottom-most position of the
        // integer and stored in an array.
        for (int i = 0; i < 4; i++) {
            int temp = codeNumber >>> (i * 8);
            ret[i] = new byte[]{
                    (byte) (temp & 3),
                    (byte) ((temp >> 2) & 3),
                    (byte) ((temp >> 4) & 3),
                    (byte) ((temp >> 6) & 3)
            };
        }

        return ret;
    }

    /**
     * Expands a 16-byte key into decryption round keys. The encryption key
     * schedule is computed first; it is then returned in reverse round order,
     * with the inverse MixColumns transformation applied to the inner round keys.
     */
    static int[] expandKey(byte[] hexKey, int cycles) throws IllegalArgumentException {
        if (hexKey.length != 16) {
            throw new IllegalArgumentException();
        }

        final int words = (cycles + 1) * 4;
        final int[] key = new int[words];

        for (int i = 0, j = 0; i < 4; i++, j += 4) {
            key[i] = ((hexKey[j] << 24) |
                    ((hexKey[j + 1] & 0xFF) << 16) |
                    ((hexKey[j + 2] & 0xFF) << 8) |
                    (hexKey[j + 3] & 0xFF));
        }

        int roundWord = 4;
        int curRconVal = 0;

        int ks4Cycle = 0;
        while (roundWord < words) {
            int ks32t = key[roundWord - 1];

            // Every fourth word: rotate the previous word left by one byte,
            // substitute each byte through the sbox and add the round constant.
            if (ks4Cycle == 0) {
                int rotated = sbox[(ks32t >>> 16) & 0xFF] << 24 |
                        ((sbox[(ks32t >>> 8) & 0xFF] & 0xFF) << 16) |
                        ((sbox[(ks32t) & 0xFF] & 0xFF) << 8);
                ks32t = ((sbox[(ks32t >>> 24)] & 0xFF) | rotated) ^ rcon[curRconVal];
                ks4Cycle = 4;
                curRconVal++;
            }
            key[roundWord] = key[roundWord - 4] ^ ks32t;

            roundWord++;
            ks4Cycle--;
        }

        if (hexKey.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] ret = new int[words];

        // Reverse the cycles of encryption for the decryption keys.
        int choff = cycles * 4;

        ret[0] = key[choff];
        ret[1] = key[choff + 1];
        ret[2] = key[choff + 2];
        ret[3] = key[choff + 3];

        choff -= 4;
        int ki = 4;

        for (int i = 1; i < cycles; i++) {
            int curKey = key[choff];

            ret[ki] = te0[sbox[(curKey >>> 24)] & 0xFF] ^
                    te1[sbox[(curKey >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(curKey >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(curKey) & 0xFF] & 0xFF];

            curKey = key[choff + 1];
            ret[ki + 1] = te0[sbox[(curKey >>> 24)] & 0xFF] ^
                    te1[sbox[(curKey >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(curKey >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(curKey) & 0xFF] & 0xFF];
            curKey = key[choff + 2];
            ret[ki + 2] = te0[sbox[(curKey >>> 24)] & 0xFF] ^
                    te1[sbox[(curKey >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(curKey >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(curKey) & 0xFF] & 0xFF];
            curKey = key[choff + 3];
            ret[ki + 3] = te0[sbox[(curKey >>> 24)] & 0xFF] ^
                    te1[sbox[(curKey >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(curKey >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(curKey) & 0xFF] & 0xFF];
            choff -= 4;
            ki += 4;
        }

        ret[ki] = key[choff];
        ret[ki + 1] = key[choff + 1];
        ret[ki + 2] = key[choff + 2];
        ret[ki + 3] = key[choff + 3];
        return ret;
    }
}
