/*
 * An immutable point tested against a Bounds region.
 */
package geometry;

public class Point {
    public final double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
