/*
 * Immutable bundle of an enabled flag, internal icons and a gradient color.
 */
package customization

data class FrameVisualization(
    private val enabled: Boolean = true,
    internal val icons: Icons = Icons(),
    val gradientColor: CustomizationColor = CustomizationColor.ColorRes(colorRes = Resources.ColorIds.accent),
)
