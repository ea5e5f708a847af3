/*
 * Look of the SDK version label under the face frame, like CenterHintCustomization for the hint.
 */
package customization

data class VersionLabelCustomization(
    var textFont: Int? = null,
    var textFontStyle: Int? = null,
    var textColor: CustomizationColor = CustomizationColor.ColorRes(Resources.ColorIds.versionText),
    var textSize: Int? = null,
    var textAlpha: Int? = null,
    var textStyle: Int = Resources.DimenIds.versionTextStyle,
)
