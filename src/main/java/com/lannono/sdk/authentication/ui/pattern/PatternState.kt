/*
 * Outcome of a drawn pattern, as PatternViewModel posts it and PatternFragment shows it.
 */
package com.lannono.sdk.authentication.ui.pattern

enum class PatternState {
    COMPLETE,
    NOT_LONG_ENOUGH,
    TOO_LONG,
    INCORRECT,
    DOES_NOT_MATCH
}
