/*
 * Implements a one-shot challenge scored on blinkScore against a threshold that drops after a time
 * window. During the first timeout milliseconds after startTime, a score above 0.7 with matching
 * statuses is remembered. After the window the threshold falls to 0.7, and a remembered hit passes
 * at once.
 */
package liveness3

import liveness3.LivenessAction.ActionListener as ChallengeListener
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import customization.Resources as Resources2
import android.os.SystemClock
import liveness.AnalysisCallback

/** Passes once the face score exceeds the current threshold. */
@OptIn(ExperimentalProcessors::class)
internal class OneShotChallenge(
    listener: ChallengeListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieOneShot

    override val instruction = Hint(Resources2.LocalizedStrings.defaultInstruction)
    val isOneShot: Boolean
        get() = true

    /** Threshold required before [timeout] elapses; lowered to [openEyesThreshold] afterwards. */
    private var confidenceThreshold = 0.9f

    /** Milliseconds after the start before the threshold is lowered. */
    private val timeout = 3000

    /** Lower threshold used once [timeout] has elapsed. */
    private val openEyesThreshold = 0.7f

    /** Whether the lower threshold was exceeded before [timeout] elapsed. */
    private var thresholdReached = false

    override fun checkFace(
        faceData: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ): Boolean {
        // For example, startTime 1000 and now 4500 give 3500 > 3000, so the lower threshold
        // applies from here on.
        if (SystemClock.elapsedRealtime() - startTime > timeout) {
            confidenceThreshold = openEyesThreshold
            // A hit seen inside the window passes immediately, regardless of the current frame.
            if (thresholdReached) {
                return true
            }
        } else if ((faceData.blinkScore ?: 0f) > openEyesThreshold
            && matchesStatuses(statuses)
        ) {
            thresholdReached = true
        }
        // A missing blinkScore counts as 0, which never exceeds either threshold. Inside the
        // window the score must exceed 0.9.
        return (faceData.blinkScore ?: 0f) > confidenceThreshold && matchesStatuses(statuses)
    }
}
