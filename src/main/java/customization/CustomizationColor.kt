/*
 * Models a color given as a packed int, a resource id or a hex string, and resolves any of them to
 * one packed ARGB int through getColor.
 */
package customization

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

sealed class CustomizationColor {
    data class ColorInt(
        val colorInt: Int,
    ) : CustomizationColor()

    data class ColorRes(
        val colorRes: Int,
    ) : CustomizationColor()

    data class ColorHex(
        val colorHex: String,
    ) : CustomizationColor()

    // alpha is a percentage (0..100), scaled to the 0..255 alpha channel
    fun getColor(context: Context, alpha: Int? = null): Int {
        val color = when (this) {
            is ColorInt -> colorInt
            is ColorRes -> ResourcesCompat.getColor(context.resources, colorRes, null)
            is ColorHex -> Color.parseColor(colorHex)
        }
        /**
         * The source color's own alpha is always replaced. Null counts as 100, which gives 255,
         * and 50 gives 127.5, truncated to 127. Inputs outside 0..100 fall outside 0..255, and
         * setAlphaComponent then throws.
         */
        return ColorUtils.setAlphaComponent(color, ((alpha ?: 100) * 2.55f).toInt())
    }
}
