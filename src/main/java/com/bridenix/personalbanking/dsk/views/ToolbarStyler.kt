/*
 * Contract for recoloring a toolbar's title and background and replacing its navigation icon,
 * given resource ids.
 */
package com.bridenix.personalbanking.dsk.views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface ToolbarStyler {
    fun changeToolbarStyle(@ColorRes textTitleColor: Int, @DrawableRes navIcon: Int, @ColorRes bgColor: Int)
}
