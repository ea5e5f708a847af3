/*
 * Tracks whether two boolean checks have passed, and carries a handler, an extra flag and an
 * optional display list; runChecks updates the two pass flags for callers to read.
 */
package com.lannono.sdk.internal

internal class CheckStatus(
    private val firstCheck: BooleanCheck,
    private val secondCheck: BooleanCheck,
    @JvmField val handler: CheckHandler
) {
    @JvmField var secondCheckPassed = false
    @JvmField var additionalFlag = false
    @JvmField var firstCheckPassed = false
    @JvmField var items: List<DisplayInfo>? = null

    // Each check is evaluated again only until it has passed once.
    suspend fun runChecks() {
        if (!firstCheckPassed) {
            // runChecks never clears a flag once it is true, so a later failing evaluation cannot
            // undo a pass.
            firstCheckPassed = firstCheck.evaluate()
        }
        if (!secondCheckPassed) {
            secondCheckPassed = secondCheck.evaluate()
        }
    }
}
