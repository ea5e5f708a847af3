package com.lannono.sdk.internal

/**
 * Pair of display flags, both off by default.
 */
internal class ToggleOptions(
    var displayName: Boolean = false,
    var displayValue: Boolean = false
)
