/*
 * Collects the default icon for each animated hint slot into one immutable value. Every slot wraps
 * a drawable in Icon.AnimatedIcon, so a caller can override single icons with named arguments or
 * copy() and keep the rest.
 */
package customization

import customization.Resources.Drawables

/**
 * Only arrowDown, arrowLeft and arrowRight pass an explicit Side that matches their direction.
 * Every other slot, arrowUp included, relies on the AnimatedIcon default for that parameter.
 */
data class Icons(
    val accessories: Icon = Icon.AnimatedIcon(Drawables.accessories),
    val arrowDown: Icon = Icon.AnimatedIcon(Drawables.arrowDown, Side.BOTTOM),
    val arrowLeft: Icon = Icon.AnimatedIcon(Drawables.arrowLeft, Side.LEFT),
    val arrowRight: Icon = Icon.AnimatedIcon(Drawables.arrowRight, Side.RIGHT),
    val arrowUp: Icon = Icon.AnimatedIcon(Drawables.arrowUp),
    val closeEye: Icon = Icon.AnimatedIcon(Drawables.closeEye),
    val fadeDown: Icon = Icon.AnimatedIcon(Drawables.fadeDown),
    val fadeLeft: Icon = Icon.AnimatedIcon(Drawables.fadeLeft),
    val fadeRight: Icon = Icon.AnimatedIcon(Drawables.fadeRight),
    val fadeUp: Icon = Icon.AnimatedIcon(Drawables.fadeUp),
    val fromSmile: Icon = Icon.AnimatedIcon(Drawables.fromSmile),
    val lightOff: Icon = Icon.AnimatedIcon(Drawables.lightOff),
    val lightOn: Icon = Icon.AnimatedIcon(Drawables.lightOn),
    val openEye: Icon = Icon.AnimatedIcon(Drawables.openEye),
    val openEyeWide: Icon = Icon.AnimatedIcon(Drawables.openEyeWide),
    val toSmile: Icon = Icon.AnimatedIcon(Drawables.toSmile),
    val zoomIn: Icon = Icon.AnimatedIcon(Drawables.zoomIn),
    val zoomOut: Icon = Icon.AnimatedIcon(Drawables.zoomOut),
)
