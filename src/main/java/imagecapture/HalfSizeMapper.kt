/*
 * Halves a size using integer division, and returns null unless the result is positive.
 */
package imagecapture

object HalfSizeMapper : (Number) -> Int? {
    override fun invoke(size: Number): Int? = (size.toInt() / 2).let { if (it > 0) it else null }
}
