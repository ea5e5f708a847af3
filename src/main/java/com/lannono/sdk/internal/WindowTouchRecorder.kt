/*
 * Records the touches on a window (the locator's createForWindow): made by the companion from the
 * window and the application's info.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.view.Window

class WindowTouchRecorder private constructor(
    val window: Window,
    val applicationInfo: ApplicationInfo
) {

    companion object AuthenticatorChallengeData {

        fun fromWindow(window: Window, applicationInfo: ApplicationInfo): WindowTouchRecorder =
            WindowTouchRecorder(window, applicationInfo)
    }
}
