/*
 * Sets up a screen's title view: marks it as an accessibility heading.
 */
package com.lannono.sdk.internal

import android.widget.TextView
import androidx.core.view.ViewCompat

object TextViewUtils {
    @JvmStatic
    fun setupTitle(titleView: TextView) {
        ViewCompat.setAccessibilityHeading(titleView, true)
    }
}
