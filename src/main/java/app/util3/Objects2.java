/*
 * Static helpers for null-safe equality, int and long comparison, and argument checks, plus a
 * package-level Contract sentinel.
 */
package app.util3;

import util.function.Contract;

public abstract class Objects2 {
    public static boolean equalsNullSafe(Object a, Object b) {
        // The identity test runs first, so two nulls count as equal; a null first argument with a
        // non-null second gives false.
        return a == b || a != null && a.equals(b);
    }

    public static int compareInts(int a, int b) {
        // Comparing directly, rather than returning a - b, cannot overflow: for Integer.MIN_VALUE
        // and 1, subtraction would wrap to a positive result.
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    public static Object requireNonNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }

    public static int requirePositive(int i, String errorMessage) {
        if (i <= 0) {
            // Zero is rejected too; for i = 0 the message ends with "> 0 required but it was 0".
            throw new IllegalArgumentException(errorMessage + " > 0 required but it was " + i);
        } else {
            return i;
        }
    }

    /**
     * A single shared Contract instance whose class has no members.
     */
    static final Contract sentinel =
        new Objects2.NoOpSentinel();


    static final class NoOpSentinel implements Contract {
    }
}
