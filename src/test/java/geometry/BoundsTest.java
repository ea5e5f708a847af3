/*
 * Bounds is tested for containment of points and of nested regions, and for overlap between
 * regions. The four constructor arguments act as two ranges: the first pair bounds a point's first
 * coordinate and the second pair its second, with each edge included.
 */
package geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundsTest {

    @Test
    public void testsPointsRegionsAndOverlap() {
        // x runs from left to top and y from right to bottom.
        Bounds bounds = new Bounds(0, 10, 0, 20);
        assertTrue(bounds.contains(new Point(10, 5)));
        assertFalse(bounds.contains(new Point(11, 5)));
        assertTrue(bounds.contains(new Bounds(2, 8, 2, 18)));
        assertFalse(bounds.contains(new Bounds(2, 12, 2, 18)));
        assertTrue(bounds.intersects(new Bounds(9, 30, 19, 40)));
        // The ranges only touch along the first coordinate's value 10, and that is not an overlap,
        // though a point lying on that edge counts as contained.
        assertFalse(bounds.intersects(new Bounds(10, 30, 0, 20)));
    }
}
