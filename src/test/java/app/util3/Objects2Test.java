/*
 * Checks Objects2's null-safe equality, its overflow-free comparisons and its guard for positive
 * counts.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Objects2Test {

    @Test
    public void comparesAndChecks() {
        assertTrue(Objects2.equalsNullSafe(null, null));
        assertFalse(Objects2.equalsNullSafe(null, "a"));
        // MIN_VALUE - 1 would wrap to MAX_VALUE, so -1 here shows the comparison does not
        // subtract; the long case below would wrap the same way.
        assertEquals(-1, Objects2.compareInts(Integer.MIN_VALUE, 1));
        assertEquals(1, Objects2.compareLongs(Long.MAX_VALUE, -1));
        assertEquals(3, Objects2.requirePositive(3, "count"));
        // Returning from the catch ends the test, and falling through to the throw means 0 was
        // accepted.
        try {
            Objects2.requirePositive(0, "count");
        } catch (IllegalArgumentException e) {
            assertEquals("count > 0 required but it was 0", e.getMessage());
            return;
        }
        throw new AssertionError("0 was accepted");
    }
}
