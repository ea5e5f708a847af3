/*
 * Stand-in under an obfuscated name: Bouncy Castle's content hashes of short arrays of one to three
 * dimensions, as the qTESLA key data names them.
 */
package hashing;

import org.bouncycastle.util.Arrays;

public final class ArrayHashes {
    private ArrayHashes() {
    }

    public static int hash1d(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int hash2d(short[][] data) {
        return Arrays.hashCode(data);
    }

    public static int hash3d(short[][][] data) {
        return Arrays.hashCode(data);
    }
}
