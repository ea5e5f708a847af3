/*
 * A flow listener that handles the back key pressed on the authentication screen.
 */
package com.lannono.sdk.internal

interface BackPressHandler {
    fun handleBackPress()
}
