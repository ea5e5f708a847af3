/*
 * Runs a Feistel network over one 64-bit block held as two 32-bit halves. Each round XORs the left
 * half with a subkey and mixes it into the right half through four substitution boxes. The final
 * halves are XORed with the last two subkeys and written to output in swapped order.
 */
package com.lannono.sdk.internal;

public final class BlockCipher {
    // Feistel round function over the four substitution boxes.
    private static int roundFunction(int value, int[][] sBoxes) {
        return ((sBoxes[0][value >>> 24] + sBoxes[1][(value >>> 16) & 255]) ^ sBoxes[2][(value >>> 8) & 255]) + sBoxes[3][value & 255];
    }

    public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        int round = 0;
        if (!encrypt) {
            // Decryption runs the same rounds with the subkeys reversed in place. The array stays
            // reversed until the matching call below restores it, so it must not be shared by
            // concurrent calls.
            reverse(subkeys);
        }
        while (round < rounds) {
            int mixed = subkeys[round] ^ left;
            right ^= roundFunction(mixed, sBoxes);
            round++;
            left = right;
            right = mixed;
        }
        // There are rounds + 2 subkeys, so the last two are used only for this output step.
        int outLeft = left ^ subkeys[subkeys.length - 2];
        int outRight = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }
        output[0] = outRight;
        output[1] = outLeft;
    }

    private static void reverse(int[] values) {
        for (int index = 0; index < values.length / 2; index++) {
            int swapped = values[index];
            values[index] = values[(values.length - index) - 1];
            values[(values.length - index) - 1] = swapped;
        }
    }
}
