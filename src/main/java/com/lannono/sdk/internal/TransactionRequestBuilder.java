/*
 * Provides two int helpers: transform mixes the four bytes of an int through four lookup tables,
 * and reverse flips an array in place.
 */
package com.lannono.sdk.internal;

public final class TransactionRequestBuilder {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    // Combines four table lookups, one per byte of i.
    public static int transform(int i) {
        int[][] tables = TransformTables.getDisplayName.getId;
        // For example, i = 0x01020304 reads tables[0][1], tables[1][2], tables[2][3] and
        // tables[3][4]; the first two are added, the sum is XORed with the third, and then the
        // fourth is added.
        return ((tables[0][(i >>> 24) & 255] + tables[1][(i >>> 16) & 255]) ^ tables[2][(i >>> 8) & 255]) + tables[3][i & 255];
    }

    public static void reverse(int[] iArr) {
        // Swaps mirrored pairs up to the midpoint, so an odd-length array keeps its middle element
        // and an empty array is left as it is.
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[iArr.length - i - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }
}
