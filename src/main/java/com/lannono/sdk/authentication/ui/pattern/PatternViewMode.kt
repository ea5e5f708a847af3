/*
 * How PatternView colours the drawn dots and path: as accepted, as rejected, or drawn on its own.
 */
package com.lannono.sdk.authentication.ui.pattern

enum class PatternViewMode {
    CORRECT,
    WRONG,
    AUTO_DRAW
}
