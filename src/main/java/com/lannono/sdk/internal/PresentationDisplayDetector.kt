/*
 * Reports whether any presentation-category display is currently switched on, using the system
 * DisplayManager; a missing service yields false.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

class PresentationDisplayDetector(context: Context) {

    /**
     * Null when the system service is unavailable or is not a DisplayManager.
     */
    @JvmField
    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    @JvmField
    val holder = DisplayInfoMapper()

    fun hasPresentationDisplay(): Boolean {
        return displayManager?.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
            ?.any { arg -> Display.STATE_ON == arg.state } ?: false
    }
}
