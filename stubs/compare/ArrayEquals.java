/*
 * Stand-in under an obfuscated name: equality of short arrays of one to three dimensions, on
 * Bouncy Castle's Arrays, as the qTESLA key data names it.
 */
package compare;

import org.bouncycastle.util.Arrays;

public final class ArrayEquals {
    private ArrayEquals() {
    }

    public static boolean equal1d(short[] a, short[] b) {
        return Arrays.areEqual(a, b);
    }

    public static boolean equal2d(short[][] a, short[][] b) {
        if (a == null || b == null) return a == b;
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (!equal1d(a[i], b[i])) return false;
        }
        return true;
    }

    public static boolean equal3d(short[][][] a, short[][][] b) {
        if (a == null || b == null) return a == b;
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (!equal2d(a[i], b[i])) return false;
        }
        return true;
    }
}
