/*
 * Display helpers for the behaviour trackers: the screen density of given resources.
 */
package com.lannono.sdk.internal

import android.content.res.Resources

object DisplayUtils {
    @JvmStatic
    fun density(resources: Resources): Float = resources.displayMetrics.density
}
