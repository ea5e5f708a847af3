/*
 * Stand-in under an obfuscated name: Bouncy Castle's array copy as the qTESLA key classes name it.
 */
package bytes;

import org.bouncycastle.util.Arrays;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }
}
