/*
 * Mutable stroke settings for a frame: its geometry, width, two stroke colors, alpha and padding,
 * plus a visualization held outside the constructor.
 */
package customization

data class FaceFrameCustomization(
    var geometryType: GeometryType = GeometryType.Unspecified,
    var strokeWidth: Int = 5,
    var strokeFaceNotAlignedColor: CustomizationColor = CustomizationColor.ColorRes(colorRes = Resources.ColorIds.frameNotAligned),
    var strokeFaceAlignedColor: CustomizationColor = CustomizationColor.ColorRes(colorRes = Resources.ColorIds.accent),
    var strokeAlpha: Int = 100,
    var strokePadding: Int = 5,
) {
    // not part of equals/hashCode/toString
    var visualization: FrameVisualization = FrameVisualization()
}
