/*
 * Wraps a liveness action so that invoking it checks that action's result.
 */
package liveness3

/** Runs [LivenessAction.checkActionResult] when invoked. */
internal class ChallengeStopAction(private val action: LivenessAction) : () -> Unit {
    override fun invoke() = LivenessAction.checkActionResult(action)
}
