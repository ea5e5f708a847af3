/*
 * Logo shown on the liveness screen; UiCustomization offers none (its logoCustomization is null).
 */
package customization

data class LogoCustomization(
    var image: Int? = null,
    var size: Int? = null,
)
