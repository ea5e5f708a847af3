/*
 * Bundles the per-area customization objects with screen-wide flags into one value. Each area
 * defaults to its own no-argument instance, so callers set only the parts they change.
 */
package customization

/**
 * The constructor is internal, so code outside this module cannot call it directly. hideStatusBar
 * defaults to true and dialogStyle defaults to null.
 */
data class UiCustomization internal constructor(
    val toolbarCustomization: ToolbarCustomization = ToolbarCustomization(),
    val centerHintCustomization: CenterHintCustomization = CenterHintCustomization(),
    val hintAnimation: HintAnimation = HintAnimation(),
    val faceFrameCustomization: FaceFrameCustomization = FaceFrameCustomization(),
    val versionLabelCustomization: VersionLabelCustomization = VersionLabelCustomization(),
    val backgroundCustomization: BackgroundCustomization = BackgroundCustomization(),
    val hideStatusBar: Boolean = true,
    val dialogStyle: Int? = null
) {
    /**
     * Has no backing field, so every read returns null.
     */
    internal val logoCustomization: LogoCustomization?
        get() = null

    /**
     * Prints under the name UICustomization and lists the eight constructor properties, leaving
     * out logoCustomization.
     */
    override fun toString(): String {
        return "UICustomization" +
                "(toolbarCustomization=$toolbarCustomization, " +
                "centerHintCustomization=$centerHintCustomization, " +
                "hintAnimation=$hintAnimation, " +
                "faceFrameCustomization=$faceFrameCustomization, " +
                "versionLabelCustomization=$versionLabelCustomization, " +
                "backgroundCustomization=$backgroundCustomization, " +
                "hideStatusBar=$hideStatusBar, dialogStyle=$dialogStyle)"
    }
}
