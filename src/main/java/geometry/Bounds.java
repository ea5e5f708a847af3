/*
 * Immutable rectangular region given by four edge values, with tests for a point, another region
 * and overlap; every query only reads the final fields set in the constructor.
 */
package geometry;

public class Bounds {
    public final double left, top, right, bottom;
    public final double centerX, centerY;
    

    public Bounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        //定义区域中心
        centerX = (left + top) / 2;
        // The centre values are computed once from the constructor arguments: centerX averages
        // left and top, and centerY averages right and bottom, so (0, 10, 0, 20) gives centerX 5
        // and centerY 10.
        centerY = (right + bottom) / 2;
    }
    ///XXX:检测点是否在区域范围内
    public boolean contains(double x, double y) {
        return 
                left <= x && x <= top &&
                right <= y && y <= bottom;
    }
///XXX:检测other是否在本区域范围内
    public boolean contains(Bounds other) {
        return
                other.left >= left && other.top <= top && 
                other.right >= right && other.bottom <= bottom;
    }
    ///XXX:快速检测点是否在区域范围内
    public boolean contains(Point t) {
        return contains(t.x, t.y);
    }

   
    /**
     * The comparisons are strict, so regions whose edges only touch do not count as intersecting.
     */
    public boolean intersects(double left, 
            double top, double right, double bottom) {
        //XXX:检测两个区域是否有交点------------------------
        return left < this.top && this.left < top && 
                right < this.bottom && this.right < bottom;
    }

   //XXX:检测两个区域是否相交
    public boolean intersects(final Bounds r) {
        return intersects(r.left, r.top, r.right, r.bottom);
    }
}
