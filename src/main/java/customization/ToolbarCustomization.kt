/*
 * Holds the toolbar's look, from the close button and the title text and typography to the
 * background, as one mutable value whose defaults come from the Colors, Styles and ToolbarIcons
 * tables.
 */
package customization

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import customization.Resources.ColorIds as Colors
import customization.Resources.Styles
import customization.Resources.ToolbarIcons

/**
 * All properties are var, so a shared instance can be changed after it is created. titleFont,
 * titleSize, titleFontStyle and titleAlpha start as null, and backgroundAlpha starts at 0.
 */
data class ToolbarCustomization(
    @DrawableRes var closeButtonIcon: Int? = ToolbarIcons.close,
    var closeButtonColor: CustomizationColor = CustomizationColor.ColorRes(Colors.closeButton),
    var titleText: String? = "Liveness",
    @FontRes var titleFont: Int? = null,
    @Px var titleSize: Int? = null,
    var titleFontStyle: Int? = null,
    var titleColor: CustomizationColor = CustomizationColor.ColorRes(Colors.toolbarTitle),
    var titleAlpha: Int? = null,
    var isTitleCentered: Boolean = true,
    @StyleRes var titleStyle: Int? = Styles.toolbarTitle,
    var backgroundColor: CustomizationColor = CustomizationColor.ColorRes(Colors.toolbarBackground),
    var backgroundAlpha: Int = 0
)
