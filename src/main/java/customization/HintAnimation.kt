/*
 * Mutable hint animation settings: gradient color, nullable opacity, icon size and a hide flag.
 */
package customization

data class HintAnimation(
    var hintGradientColor: CustomizationColor = CustomizationColor.ColorRes(colorRes = Resources.ColorIds.accent),
    var hintGradientOpacity: Int? = 100,
    var animationIconSize: Int = 80,
    var hideAnimation: Boolean = false,
)
