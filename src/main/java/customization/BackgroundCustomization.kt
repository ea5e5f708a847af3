/*
 * Mutable background settings: a color resource default and an integer alpha.
 */
package customization

data class BackgroundCustomization(
    var backgroundColor: CustomizationColor = CustomizationColor.ColorRes(colorRes = Resources.ColorIds.background),
    var backgroundAlpha: Int = 56,
)
