/*
 * Mutable style settings for a centered hint. Only textColor and textStyle have non-null defaults,
 * and every other field stays null until it is assigned.
 */
package customization

data class CenterHintCustomization(
    var textFont: Int? = null,
    var textFontStyle: Int? = null,
    var textColor: CustomizationColor = CustomizationColor.ColorRes(Resources.ColorIds.hintText),
    var textSize: Int? = null,
    var verticalPosition: Int? = null,
    var textStyle: Int = Resources.DimenIds.hintTextStyle,
    var backgroundColor: CustomizationColor? = null,
    var badgeBackground: Int? = null,
    var textAlpha: Int? = null,
)
