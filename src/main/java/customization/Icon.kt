/*
 * Internal sealed icon hierarchy, where AnimatedIcon passes its size and orientation up into the
 * base _size and _orientation.
 */
package customization

import android.util.Size

sealed class Icon(
    val _size: Size,
    val _orientation: Side,
) {
    data class AnimatedIcon(
        val animationRes: Int,
        val orientation: Side = Side.TOP,
        val size: Size = Size(24, 24),
    ) : Icon(size, orientation)
}
