/*
 * A hosted screen that can redraw itself from its current data when the flow asks for a refresh.
 */
package com.lannono.sdk.internal

interface RefreshableFragment {
    fun refresh()
}
