package com.lannono.datacollector.ieservice.model

/**
 * Orientation of the screen as reported in the device metadata.
 */
enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    SQUARE,
    UNDEFINED,
    NOT_AVAILABLE
}
