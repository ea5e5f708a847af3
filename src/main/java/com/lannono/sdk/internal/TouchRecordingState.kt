/*
 * Pairs a Window with two mutable switches. createForWindow is the only way to build one: it
 * starts with touch recording off and sets releaseBuild when the app is not debuggable.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.view.Window

class TouchRecordingState private constructor(
    val window: Window,
    var touchEnabled: Boolean,
    var releaseBuild: Boolean
) {
    companion object {
        fun createForWindow(
            window: Window,
            applicationInfo: ApplicationInfo
        ): TouchRecordingState {
            val releaseBuild = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
            return TouchRecordingState(window, false, releaseBuild)
        }
    }
}
