/*
 * Attempt limits for the liveness screen: retries of one action and retries over all actions.
 */
package attempts

data class AttemptsSettings(
    val singleCount: Int?,
    val commonCount: Int?
)
