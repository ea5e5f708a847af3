/*
 * Callback reporting a theme item's position, checked state and name.
 */
package com.bridenix.personalbanking.settings.adapter

interface OnThemeSelectedListener {
    fun onThemeSelected(position: Int, isChecked: Boolean, themeName: String)
}
