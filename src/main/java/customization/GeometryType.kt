/*
 * Closed set of frame shapes, where only Rectangle carries a corner radius.
 */
package customization

sealed class GeometryType {
    object Unspecified : GeometryType()
    data class Rectangle(val cornersRadius: Int) : GeometryType()
}
